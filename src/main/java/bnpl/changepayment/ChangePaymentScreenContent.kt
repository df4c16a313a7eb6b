/*
 * Renders the change-payment screen body from the view model's UI state and drives its two bottom
 * sheets. A caller builds one instance with the shared state holders and callbacks, then invokes
 * it with the scaffold padding. The when block chooses among a login prompt, a spinner, the
 * payment cards, or a retry error. In the success branch, card edit actions flip
 * openCvsBottomSheet or openBankBottomSheet, and a true flag composes the matching
 * ApplyBottomSheet. Companion handlers send analytics tap events and flip the flags back, then
 * call the view model or the navigation callback.
 */
package bnpl.changepayment

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favoritefolder.ErrorContent
import app.favoritefolder.showPayIdCard
import app.analytics.event.ChangeToCvsPaymentButtonEvent
import app.analytics.event.RequestAccountTransferButtonEvent
import app.analytics.event.AccountTransferRequestSheetEvent
import app.analytics.event.ChangeToCvsPaymentSheetEvent
import `in`.thebase.base.bnpl.R
import kotlinx.coroutines.CoroutineScope

// Scaffold body of the change-payment screen, drawn inside the given padding.
@OptIn(ExperimentalMaterial3Api::class)
internal class ChangePaymentScreenContent(
    private val toastVisible: State<Boolean>,
    private val viewModel: ChangePaymentViewModel,
    private val onLoginClick: () -> Unit,
    private val uiState: State<ChangePaymentViewModel.ChangePaymentUiState>,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
    private val openBankBottomSheet: MutableState<Boolean>,
    private val onNavigateToAccountTransferRequest: () -> Unit,
    private val openCvsBottomSheet: MutableState<Boolean>,
) {

    /**
     * Operator invoke lets the caller use the instance like a composable function, for example
     * content(padding) inside a Scaffold body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ChangePaymentContent(paddingValues)
    }

    @Composable
    private fun ChangePaymentContent(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading uiState.value here makes this column recompose whenever a new state is
            // published. In the Idle state, a login prompt card is wired to onLoginClick.
            when (uiState.value) {
                is ChangePaymentViewModel.ChangePaymentUiState.Idle -> showPayIdCard(
                    stringResource(R.string.change_method_text_login_title),
                    stringResource(R.string.change_method_text_login_body),
                    onLoginClick,
                )

                is ChangePaymentViewModel.ChangePaymentUiState.Loading -> Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Loading shows the spinner at the top center, 16 dp down, rather than in the
                    // middle of the screen.
                    CircularProgressIndicator()
                }

                is ChangePaymentViewModel.ChangePaymentUiState.Success -> {
                    // Re-casts because uiState.value is read through a State getter, which Kotlin
                    // cannot smart-cast from the is check above.
                    val data = (uiState.value as ChangePaymentViewModel.ChangePaymentUiState.Success).changePaymentViewData
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // 口座振替失敗アラート
                        if (data.accountTransferRequestStatus == ChangePaymentViewData.AccountTransferRequestStatus.FAILED) {
                            // The alert appears above the cards only when the account transfer
                            // request status is FAILED, so isMessageVisible can be fixed to true.
                            AlertMessage(
                                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                isMessageVisible = true,
                                messageText = stringResource(R.string.error_text_bank_transfer_registration_failed),
                            )
                        }

                        // Cards are drawn in the order of cardTypes, so [BANK_TRANSFER, CVS] puts
                        // the bank card first, and a repeated entry draws the same card twice.
                        data.cardTypes.forEach {
                            when (it) {
                                ChangePaymentViewData.CardType.CVS -> {
                                    CvsMethodCard(
                                        data.cvsPaymentInfo.status,
                                        data.cvsPaymentInfo.commissionAmount,
                                        { onCvsEditClick(openCvsBottomSheet) },
                                    )
                                }

                                ChangePaymentViewData.CardType.BANK_TRANSFER -> {
                                    // The first callback flips the CVS sheet flag, and the second
                                    // flips the bank sheet flag.
                                    BankTransferMethodCard(
                                        data.bankTransferPaymentInfo.status,
                                        data.bankTransferPaymentInfo.commissionAmount,
                                        data.bankTransferPaymentInfo.bankName,
                                        data.bankTransferPaymentInfo.bankBranchName,
                                        { onBankTransferEditClick(openCvsBottomSheet) },
                                        { onBankEditClick(openBankBottomSheet) },
                                    )
                                }
                            }
                        }

                        // The sheets are composed inside the scrolling column. The two flags are
                        // independent, so each flag that is true composes its own sheet.
                        if (openBankBottomSheet.value) {
                            ShowBankApply(data)
                        }
                        if (openCvsBottomSheet.value) {
                            ShowCvsChange(data)
                        }
                    }
                }

                is ChangePaymentViewModel.ChangePaymentUiState.Failed -> {
                    // Failed and Unavailable differ only in their message, and both retry handlers
                    // end in viewModel.onRetry.
                    ErrorContent(stringResource(R.string.bnpl_detail_text_retry_error)) {
                        onRetryClick(viewModel)
                    }
                }

                is ChangePaymentViewModel.ChangePaymentUiState.Unavailable -> {
                    ErrorContent(stringResource(R.string.change_payment_text_cvs_api_error)) {
                        onCvsRetryClick(viewModel)
                    }
                }
            }
        }
        // 変更完了(Toast)
        if (toastVisible.value) {
            Toast.makeText(
                LocalContext.current,
                stringResource(R.string.change_method_text_change_payment_dialog_text),
                Toast.LENGTH_SHORT
            ).show()
            // This runs during composition, so every recomposition while toastVisible is true
            // shows another toast. changePaymentToastDismiss is called right after, in the same
            // pass.
            viewModel.changePaymentToastDismiss()
        }
    }

    @Composable
    private fun ShowBankApply(data: ChangePaymentViewData) {
        // Keyed on Unit, so the view event is sent once each time the sheet enters composition.
        // When the flag goes false the sheet leaves composition, and reopening it sends the event
        // again.
        LaunchedEffect(Unit) {
            AccountTransferRequestSheetEvent().viewEvent().send()
        }

        val title = stringResource(R.string.change_payment_text_apply_for_bank_transfer)
        val primaryButtonText = stringResource(R.string.change_payment_text_agree_and_apply)
        // The sheet body shows the commission amount through toString, with no formatting applied
        // here.
        val description: @Composable () -> Unit = {
            Text(text = data.bankTransferPaymentInfo.commissionAmount.toString())
        }
        val onPrimaryButtonClick = {
            onBankApplyClick(onNavigateToAccountTransferRequest, openBankBottomSheet)
        }
        val onDismiss = { toggleBankSheetFromDismiss(openBankBottomSheet) }

        // Both sheets pass the same sheetState and coroutineScope, so an open sheet uses the one
        // shared expansion state.
        ApplyBottomSheet(
            sheetState,
            coroutineScope,
            title,
            primaryButtonText,
            description,
            onPrimaryButtonClick,
            onDismiss,
        )
    }

    @Composable
    private fun ShowCvsChange(data: ChangePaymentViewData) {
        // Sends the same once-per-opening view event as the bank sheet, here for the CVS sheet.
        LaunchedEffect(Unit) {
            ChangeToCvsPaymentSheetEvent().viewEvent().send()
        }

        val title = stringResource(R.string.change_payment_text_change_to_cvs)
        val primaryButtonText = stringResource(R.string.change_payment_text_agree_and_change)
        val description: @Composable () -> Unit = {
            Text(text = data.cvsPaymentInfo.commissionAmount.toString())
        }
        // Confirming goes through onCvsConfirmClick, which closes the sheet before asking the view
        // model to switch to CVS.
        val onPrimaryButtonClick = {
            onCvsConfirmClick(viewModel, openCvsBottomSheet)
        }
        val onDismiss = { onCvsSheetDismiss(openCvsBottomSheet) }

        ApplyBottomSheet(
            sheetState,
            coroutineScope,
            title,
            primaryButtonText,
            description,
            onPrimaryButtonClick,
            onDismiss,
        )
    }

    /**
     * Handlers take the state holders as parameters, so they need no instance. Each one flips a
     * flag rather than setting it, so it relies on the sheet's current state: a dismiss while open
     * turns true into false.
     */
    companion object {
        private fun toggleBankSheetFromDismiss(openBankBottomSheet: MutableState<Boolean>) {
            openBankBottomSheet.value = !openBankBottomSheet.value
        }

        private fun onCvsConfirmClick(
            viewModel: ChangePaymentViewModel,
            openCvsBottomSheet: MutableState<Boolean>,
        ) {
            // The tap event is sent first, then the flag flip hides the sheet, and then the view
            // model request starts the change.
            ChangeToCvsPaymentButtonEvent().tapEvent().send()
            openCvsBottomSheet.value = !openCvsBottomSheet.value
            viewModel.changePaymentMethodToCvs()
            return
        }

        private fun onCvsSheetDismiss(openCvsBottomSheet: MutableState<Boolean>) {
            openCvsBottomSheet.value = !openCvsBottomSheet.value
        }

        /**
         * Called from the CVS card's edit action, this flips the CVS sheet flag: false becomes
         * true and opens ShowCvsChange.
         */
        private fun onCvsEditClick(openCvsBottomSheet: MutableState<Boolean>) {
            openCvsBottomSheet.value = !openCvsBottomSheet.value
        }

        private fun onBankTransferEditClick(openCvsBottomSheet: MutableState<Boolean>) {
            openCvsBottomSheet.value = !openCvsBottomSheet.value
        }

        /**
         * Called from the bank card's second edit action, this opens or closes ShowBankApply.
         */
        private fun onBankEditClick(openBankBottomSheet: MutableState<Boolean>) {
            openBankBottomSheet.value = !openBankBottomSheet.value
            return
        }

        private fun onBankApplyClick(
            onNavigateToAccountTransferRequest: () -> Unit,
            openBankBottomSheet: MutableState<Boolean>,
        ) {
            // The tap event is sent and the flag is flipped to false before the navigation
            // callback runs.
            RequestAccountTransferButtonEvent().tapEvent().send()
            openBankBottomSheet.value = !openBankBottomSheet.value
            onNavigateToAccountTransferRequest()
            return
        }

        /**
         * Used by the Failed branch.
         */
        private fun onRetryClick(viewModel: ChangePaymentViewModel) {
            return viewModel.onRetry()
        }

        /**
         * Used by the Unavailable branch, and calls the same onRetry as onRetryClick.
         */
        private fun onCvsRetryClick(viewModel: ChangePaymentViewModel) {
            return viewModel.onRetry()
        }
    }
}
