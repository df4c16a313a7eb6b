/*
 * Pairs an optional label with an optional link string.
 */
package `in`.thebase.base.model

class MyPageExternalLink(
    val label: String?,
    val link: String?
) {
}
