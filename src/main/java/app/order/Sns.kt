/*
 * Immutable Sns entry holding accountId, name, url and image, all required non-null strings.
 */
package app.order

data class Sns(
    val accountId: String,
    val name: String,
    val url: String,
    val image: String,
)
