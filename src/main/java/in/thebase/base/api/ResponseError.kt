/*
 * Error payload that pairs a parsed status with the nested error details.
 */
package `in`.thebase.base.api

class ResponseError : ResponseErrorBase() {
    var status: Status? = null
        private set

    /**
     * エラーレスポンス
     */
    var error: ErrorResponse? = null
        private set
}
