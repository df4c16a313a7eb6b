/*
 * Groups external links under an optional label, and the list itself may be null.
 */
package `in`.thebase.base.model

class MyPageExternalLinks(
    val label: String?,
    val items: List<MyPageExternalLink>?
) {
}
