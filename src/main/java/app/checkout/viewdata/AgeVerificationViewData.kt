/*
 * Holds one cart's age-check input state, with mutable text, error and submit flags.
 */
package app.checkout.viewdata

data class AgeVerificationViewData (
    val cartUrl: String,
    val shopId: String,
    val cartId: String,
    var inputText: String,
    var isError: Boolean,
    var submitEnable: Boolean
)
