package app.order.view

/**
 * One SNS account of a shop as its button shows it: account id, page URL, name and icon.
 */
data class Profile(
    val accountId: String,
    val url: String,
    val name: String,
    val imageUrl: String
)
