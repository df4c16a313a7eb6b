/*
 * Decides whether a status text or a numeric code signals maintenance. A null or empty input
 * always gives false, and text must equal "maintenance" exactly.
 */
package `in`.thebase.base.api

object IsMaintenance {
    fun checkBy(status: String?): Boolean {
        return if (status.isNullOrEmpty()) {
            false
        } else STATUS_MAINTENANCE == status
    }

    fun checkBy(status: Int?): Boolean {
        return if (status == null) {
            false
        } else ErrorConst.CODE_SYSTEM_MAINTENANCE == status
    }

    private const val STATUS_MAINTENANCE = "maintenance"
}
