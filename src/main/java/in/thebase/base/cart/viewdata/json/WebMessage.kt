/*
 * Defines the closed set of message types that JavaScript in the WebView can send. Three of them
 * wrap a parsed payload, three carry no data, and Unknown is a single shared instance, so a `when`
 * over these cases can cover every one.
 */
package `in`.thebase.base.cart.viewdata.json

/**
 * WebView(JavaScript)から届くデータを表す型
 */
internal sealed class WebMessage {
    data class SnsShareItem internal constructor(val data: SnsShareItemData) : WebMessage()
    data class AppUserInheritCode internal constructor(val data: AppUserInheritCodeData) : WebMessage()
    data class Error internal constructor(val data: ErrorData) : WebMessage()
    /**
     * Equality here is by identity, so two separately created instances never compare equal and
     * each one counts as its own message. The data classes above instead compare equal whenever
     * their payloads match.
     */
    class RequestFullScreen internal constructor() : WebMessage() {
        override fun equals(other: Any?): Boolean = this === other
        override fun hashCode(): Int = System.identityHashCode(this)
    }
    class ExitFullScreen internal constructor() : WebMessage() {
        override fun equals(other: Any?): Boolean = this === other
        override fun hashCode(): Int = System.identityHashCode(this)
    }
    class Unavailable internal constructor() : WebMessage() {
        override fun equals(other: Any?): Boolean = this === other
        override fun hashCode(): Int = System.identityHashCode(this)
    }
    object Unknown : WebMessage()
}
