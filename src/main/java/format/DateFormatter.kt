package format

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Dates as the cart shows them, e.g. 2024-03-05 gives "2024/03/05".
 */
object DateFormatter {

    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.JAPAN)

    @JvmStatic
    fun format(date: LocalDate): String = date.format(dateFormatter)
}
