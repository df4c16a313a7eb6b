/*
 * Builds the Compose navigation graph for the CvsSelection, Renretec, BnplDetail, PaymentChange,
 * AccountTransferRequest and AccountTransferRequestCompletionScreen pages, starting on the page
 * the caller picks. BnplNavHostContent creates one NavController and wires each screen's callbacks
 * either to it or to caller listeners that leave this graph. Screen views reach trackScreenView
 * from two paths, destination changes and lifecycle resume, so both share one route-to-name
 * mapping. The billMonth parameter is the default for every billMonth argument, so a start route
 * that still holds its placeholder resolves without explicit arguments.
 */
package `in`.thebase.base.bnpl

import accounttransfer.completed.AccountTransferRequestCompletionScreen
import accounttransfer.completed.AccountTransferRequestScreen
import analytics.AnalyticsManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import bnpl.BnplDetailTabScreen
import bnpl.changepayment.ChangePaymentScreen
import config.EnvironmentConfig
import beldelor.BeldeLorScreen
import app.favoritefolder.OnLifecycleEvent
import renretec.PayslipScreen
import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.BeldeLorRepository
import app.bnpl.MonthlyBillingRepository
import app.bnpl.PaymentMethodDetailRepository
import app.bnpl.RenretecRepository
import app.deeplink.AutoBackupState
import app.dravilia.WebUrls

@Composable
fun BnplNavHostContent(
    billMonth: String,
    moveToPage: MoveToPage,
    faClient: AnalyticsManager,
    beldeLorRepository: BeldeLorRepository,
    monthlyBillingRepository: MonthlyBillingRepository,
    renretecRepository: RenretecRepository,
    paymentMethodDetailRepository: PaymentMethodDetailRepository,
    changePaymentCvsRepository: ChangePaymentCvsRepository,
    paySessionIdHelper: AutoBackupState,
    baseApiWebUrls: WebUrls,
    baseBuildConfig: EnvironmentConfig,
    onClickToLoginDialog: () -> Unit,
    onClickMoveToChangePaymentListener: () -> Unit,
    onClickMoveToMyPageListener: () -> Unit,
    onClickMoveToHistoryInfoListener: (String) -> Unit,
    onMoveToAccountTransferRequestCompletionListener: () -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit,
) {
    // rememberNavController keeps the same controller across recompositions, so the back stack is
    // not lost when this composable redraws.
    val navController = rememberNavController()
    // Keyed on the controller, so the listener is added once per controller and removed when this
    // leaves composition or the key changes. Without onDispose each new effect would add another
    // listener, and screens would be counted more than once.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            trackScreenView(destination.route, faClient)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    OnLifecycleEvent { _, e ->
        when (e) {
            // Coming back to the foreground does not change the destination, so the destination
            // listener stays silent and the current route is tracked here instead. A null
            // destination sends nothing.
            Lifecycle.Event.ON_RESUME -> {
                // スクリーンビュー計測
                val route = navController.currentDestination?.route
                trackScreenView(route, faClient)
            }

            else -> {}
        }
    }

    // For CvsSelection and Renretec the start route is the template itself, for example
    // "<route>/{billMonth}", which matches the composables below. Its argument comes from
    // defaultValue. Every other page starts on its plain route.
    NavHost(
        navController = navController,
        startDestination = if (moveToPage == MoveToPage.CvsSelection || moveToPage == MoveToPage.Renretec) {
            "${moveToPage.route}/{billMonth}"
        } else {
            moveToPage.route
        },
    ) {
        composable(
            route = "${MoveToPage.CvsSelection.route}/{billMonth}",
            arguments = listOf(
                navArgument("billMonth") {
                    type = NavType.StringType
                    // Used whenever the route carries no concrete month, as happens when this page
                    // is the start destination.
                    defaultValue = billMonth
                }
            ),
        ) {
            // Going to Renretec with a concrete month first pops back to the CvsSelection entry
            // for that month. popUpTo is not inclusive, so that entry stays and back returns to
            // it.
            BeldeLorScreen(
                beldeLorRepository = beldeLorRepository,
                renretecRepository = renretecRepository,
                onNavigateToRenreTec = { billMonth ->
                    navController.navigate("${MoveToPage.Renretec.route}/$billMonth") {
                        popUpTo("${MoveToPage.CvsSelection.route}/$billMonth")
                    }
                },
            )
        }
        composable(
            route = "${MoveToPage.Renretec.route}/{billMonth}",
            arguments = listOf(
                navArgument("billMonth") {
                    type = NavType.StringType
                    defaultValue = billMonth
                }
            ),
        ) {
            // Leaving the payslip goes out through the caller's listener rather than popping this
            // graph's back stack.
            PayslipScreen(
                renretecRepository = renretecRepository,
                onClickBackToMyPage = onClickMoveToMyPageListener
            )
        }
        composable(
            route = MoveToPage.BnplDetail.route,
            arguments = listOf(
                navArgument("billMonth") {
                    type = NavType.StringType
                    defaultValue = billMonth
                }
            ),
        ) {
            // Both outgoing navigations pop back to the BnplDetail entry built with the given
            // month before pushing the new page. Login, history and help are handed to the caller.
            BnplDetailTabScreen(
                monthlyBillingRepository = monthlyBillingRepository,
                paySessionIdHelper = paySessionIdHelper,
                onNavigateLoginDialog = onClickToLoginDialog,
                onNavigateToCvsSelection = { billMonth ->
                    navController.navigate("${MoveToPage.CvsSelection.route}/$billMonth") {
                        popUpTo("${MoveToPage.BnplDetail.route}/$billMonth")
                    }
                },
                onNavigateToChangePayment = { billMonth ->
                    navController.navigate(MoveToPage.PaymentChange.route) {
                        popUpTo("${MoveToPage.BnplDetail.route}/$billMonth")
                    }
                },
                onClickMoveToHistoryInfoListener = onClickMoveToHistoryInfoListener,
                onClickMoveToConfirmingPaymentHelp = onClickMoveToConfirmingPaymentHelp
            )
        }

        composable(
            route = MoveToPage.PaymentChange.route
        ) {
            // After the push, PaymentChange stays on the stack below AccountTransferRequest,
            // because popUpTo keeps its target.
            ChangePaymentScreen(
                repository = paymentMethodDetailRepository,
                changePaymentCvsRepository = changePaymentCvsRepository,
                paySessionIdHelper = paySessionIdHelper,
                onNavigateToAccountTransferRequest = {
                    navController.navigate(MoveToPage.AccountTransferRequest.route) {
                        popUpTo(MoveToPage.PaymentChange.route)
                    }
                },
                onClickToLoginDialog = onClickToLoginDialog
            )
        }

        composable(
            route = MoveToPage.AccountTransferRequest.route
        ) {
            // The screen posts pay_session_id to the start endpoint under the base URL. The id is
            // read from paySessionIdHelper each time this destination composes. onBack pops one
            // entry, which returns to whatever lies beneath, normally PaymentChange.
            AccountTransferRequestScreen(
                url = baseApiWebUrls.baseUrl() + "/v2/bnpl/account_transfer_request_start",
                postData = "pay_session_id=${paySessionIdHelper.paySessionId}",
                baseApiWebUrls = baseApiWebUrls,
                baseBuildConfig = baseBuildConfig,
                onBack = { navController.popBackStack() },
                onMoveToAccountTransferRequestCompletionListener = onMoveToAccountTransferRequestCompletionListener
            )
        }

        composable(
            route = MoveToPage.AccountTransferRequestCompletionScreen.route
        ) {
            // Back is handled by the caller's listener, not by popping this graph.
            AccountTransferRequestCompletionScreen(
                onBack = onClickMoveToChangePaymentListener
            )
        }
    }
}

/**
 * Turns a route into an analytics screen name by prefix, so templated or concrete routes such as
 * "<CvsSelection route>/{billMonth}" still match their page. Checks run top to bottom and the
 * first match wins, so the order decides which name is sent when one route string starts with
 * another. A null route, or one matching no prefix, sends nothing.
 */
private fun trackScreenView(
    route: String?,
    faClient: AnalyticsManager
) {
    route?.also {
        when {
            it.startsWith(MoveToPage.CvsSelection.route) -> {
                faClient.trackScreen("cvs_selection")
            }

            it.startsWith(MoveToPage.Renretec.route) -> {
                faClient.trackScreen("renretec")
            }

            it.startsWith(MoveToPage.BnplDetail.route) -> {
                faClient.trackScreen("monthly_billing")
            }

            it.startsWith(MoveToPage.PaymentChange.route) -> {
                faClient.trackScreen("bnpl_payment_method_detail")
            }

            it.startsWith(MoveToPage.AccountTransferRequest.route) -> {
                faClient.trackScreen("account_transfer_request")
            }

            it.startsWith(MoveToPage.AccountTransferRequestCompletionScreen.route) -> {
                faClient.trackScreen("account_transfer_request_completion")
            }
        }
    }
}
