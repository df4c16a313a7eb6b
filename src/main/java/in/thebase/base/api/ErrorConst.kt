/*
 * Numeric error codes compared against ErrorResponse.code by its checks and by IsMaintenance.
 */
package `in`.thebase.base.api

object ErrorConst {
    const val CODE_NOT_FOUND_PAY_ID = 7

    const val CODE_SYSTEM_MAINTENANCE = 3

    const val CODE_INVALID_USER = 6
}
