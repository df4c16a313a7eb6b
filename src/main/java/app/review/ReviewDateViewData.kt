package app.review

/**
 * A review's date as its row shows it: year, month (1-12) and day.
 */
data class ReviewDateViewData(
    val year: Int,
    val month: Int,
    val day: Int
)
