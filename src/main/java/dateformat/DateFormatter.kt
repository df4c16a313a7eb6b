package dateformat

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The item's dates (Unix seconds) as the cart API takes them: a pre-order's scheduled date as an
 * ISO date (the cart screen reads it back with LocalDate.parse), a sales period bound as an ISO
 * date-time, both in Japan time.
 */
object DateFormatter {

    private val zone = ZoneId.of("Asia/Tokyo")

    /**
     * A zero date means "not set" (see PreOrder) and gives null.
     */
    @JvmStatic
    fun formatScheduledDate(seconds: Long): String? =
        if (seconds == 0L) null else DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochSecond(seconds).atZone(zone))

    @JvmStatic
    fun formatSalesDate(seconds: Long): String =
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochSecond(seconds).atZone(zone))
}
