package format

import java.text.NumberFormat
import java.util.Locale

/**
 * Amounts in yen as digits grouped by thousands, e.g. 1234 gives "1,234"; screens put the "円"
 * label beside them.
 */
object AmountFormatter {

    @JvmStatic
    fun format(amount: Long): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(amount)

    @JvmStatic
    fun format(amount: Int): String = format(amount.toLong())
}
