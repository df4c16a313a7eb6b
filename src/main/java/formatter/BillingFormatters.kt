package formatter

import format.AmountFormatter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Text forms of the amounts, dates and months that the BNPL screens show.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("M月d日", Locale.JAPAN)
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.JAPAN)
private val billMonthFormatter = DateTimeFormatter.ofPattern("yyyy年M月", Locale.JAPAN)

/** 1234 gives "1,234". */
fun Int.formatAmount(): String = AmountFormatter.format(this)

/** 2022-08-15 gives "8月15日". */
fun LocalDate.formatDate(): String = format(dateFormatter)

/** 2022-08-15 09:30:00 gives "2022/08/15 09:30". */
fun LocalDateTime.formatDateTime(): String = format(dateTimeFormatter)

/** 2022-06 gives "2022年6月". */
fun formatBillMonth(billMonth: YearMonth): String = billMonth.format(billMonthFormatter)
