/*
 * Pairs a label string with a link string as an immutable data class.
 */
package app.mypage

data class ExternalLinkViewData(
    val label: String,
    val link: String,
)
