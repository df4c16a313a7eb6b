/*
 * Link kinds, each paired with the string exposed through its type property.
 */
package base.enums

enum class LinkType(val type : String){
    ORGANIC("organic"),
    PUSH("push"),
    DYNAMIC_LINK("dynamic_link"),
    ONE_LINK("one_link")
}
