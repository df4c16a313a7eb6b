/*
 * Adds one Showkase browser entry that renders PreviewMonthlyBillingHeaderTab in the BnplDetailTab
 * group.
 */
package bnpl

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BnplDetailPreviewHolder {
  val previewConfig =
    ShowkaseBrowserComponent(
      componentKey = "in.thebase.base.bnpl.view.bnpl_detail" +
          "_PreviewMonthlyBillingHeaderTab" +
          "_null" +
          "_BnplDetailTab" +
          "_MonthlyBillingHeaderTab" +
          "_0" +
          "_null",
      group = "BnplDetailTab",
      componentName = " MonthlyBillingHeaderTab",
      componentKDoc = "",
      component = @Composable { PreviewMonthlyBillingHeaderTab() }
    )
}
