/*
 * Data class pairing a mutable uuid with a read-only keyword, printed by its own toString.
 */
package `in`.thebase.base.models

data class GarviVio(var uuid: String = "", val keyword: String = "")
{
    override fun toString(): String = "GarviVio(uuid=$uuid, keyword=$keyword)"
}
