/*
 * Pairs a name with its already formatted amount text for display.
 */
package renretec

data class OtherAmountViewData(
    val name: String,
    val amountText: String,
)
