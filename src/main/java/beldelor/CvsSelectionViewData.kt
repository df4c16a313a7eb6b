/*
 * Bill month, CVS list and display flags; the mutable selectedCvs starts at -1.
 */
package beldelor

data class CvsSelectionViewData(
  val billMonth: String,
  val cvsList: List<CvsViewData>,
  val showConfirmingPayment: Boolean,
  val showCvsNotUseError: Boolean,
  var selectedCvs: Int = -1,
) {
  companion object
}
