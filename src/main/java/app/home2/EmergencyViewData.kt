/*
 * Emergency notice with a title and a link; hasLink requires it non-null and non-empty.
 */
package app.home2

data class EmergencyViewData(
    val title: String,
    val link: String?
) {
    fun hasLink(): Boolean {
        return link != null && link.isNotEmpty()
    }
}
