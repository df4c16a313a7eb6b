/*
 * Holds the error body of an API response. Its setters are private, so the values come from Gson
 * reflection and not from callers. The numeric code drives the checks for an invalid user, a
 * missing Pay ID and maintenance, each comparing it with ErrorConst.
 */
package `in`.thebase.base.api

import com.google.gson.annotations.SerializedName

class ErrorResponse : ResponseBase2() {

    /**
     * error.code<br></br>
     * 種類は ErrorConst で参照
     */
    var code: Int? = null
        private set

    var message: String? = null
        private set

    var reason: String? = null
        private set

    /**
     * ユーザー向けメッセージ
     */
    @SerializedName("user_message")
    var userMessage: String? = null
        private set

    /**
     * ユーザー向けメッセージのタイトル
     */
    @SerializedName("user_title")
    var userTitle: String? = null
        private set

    /**
     * 無効なユーザーか
     * @return 無効なユーザーならtrue
     */
    fun isInvalidUser(): Boolean {
        return code != null && ErrorConst.CODE_INVALID_USER == code
    }

    override fun isMaintenance(): Boolean {
        // Overrides the base check, which reads status, and tests the numeric code against the
        // maintenance code 3 instead.
        return IsMaintenance.checkBy(code)
    }

    /**
     * Pay IDが存在しないか
     * @return 存在しなければtrue
     */
    fun isNotFoundPayId(): Boolean {
        return code != null && ErrorConst.CODE_NOT_FOUND_PAY_ID == code
    }
}
