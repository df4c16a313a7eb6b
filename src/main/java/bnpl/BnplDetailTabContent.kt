package bnpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText

/**
 * Top bar of the bill screen: the title and a back button that hands back to the activity.
 */
@Composable
fun PayhoAppHeader(title: String) {
    LoginScaffold(
        title = { TitleText(title) },
        navigationIcon = { DrawerBackButton() },
    )
}

/**
 * One month of the pager. The month's bill is fetched the first time its page shows; the list then
 * follows the page's state in the view model.
 */
@Composable
fun PagerItemContent(
    page: Int,
    billMonth: String,
    isFirst: Boolean,
    viewModel: BnplDetailViewModel,
    onNavigateToCvsSelection: (billMonth: String) -> Unit,
    onNavigateToChangePayment: (billMonth: String) -> Unit,
    onClickMoveToHistoryInfoListener: (orderUniqueKey: String) -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit,
) {
    LaunchedEffect(page, billMonth) {
        viewModel.loadPageIfNeeded(page, billMonth)
    }
    MonthlyBillingList(
        page,
        billMonth,
        isFirst,
        viewModel,
        onNavigateToCvsSelection,
        onNavigateToChangePayment,
        onClickMoveToHistoryInfoListener,
        onClickMoveToConfirmingPaymentHelp,
    )
}
