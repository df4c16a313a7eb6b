/*
 * Renders the my page screen: a top status area, a fixed list of menu rows, an optional block of
 * debug rows and an optional official SNS link list. MyPageScreen collects each of the view
 * model's state flows with collectAsState and passes the resulting State objects to the private
 * MyPageContent, which reads them while drawing. The top area draws one of three ViewState
 * branches when signed in, or an optional login prompt when signed out. Every click is forwarded
 * to a view model handler, except SNS link clicks, which go to the onLinkClick callback.
 * MyPageScreen also owns the scroll state and runs the resume and scroll effects.
 */
package app.mypage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.event.BnplTextBoxEvent
import app.favoritefolder.Divider
import config.BuildEnvironment
import `in`.thebase.base.model.MyPageExternalLinks
import `in`.thebase.base.model.MyPageOfficialSnsLink
import `in`.thebase.base.others.R

/**
 * Draws the scrollable body from State values rather than plain values, so each read happens
 * during this function's composition and a change in one flow recomposes only the part that reads
 * it.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun MyPageContent(
    scrollState: ScrollState,
    hasUnReadNewsVisible: State<Boolean>,
    unReadRoomCount: State<Int>,
    isLoggedIn: State<Boolean>,
    paddingValues: PaddingValues,
    buildEnvironment: BuildEnvironment,
    onOfficialSnsLinkClick: (String) -> Unit,
    showLoginPrompt: State<Boolean>,
    viewState: State<MyPageViewModel.ViewState>,
    viewModel: MyPageViewModel,
    externalLinks: State<MyPageExternalLinks?>,
    officialSnsLinks: State<List<MyPageOfficialSnsLink>>,
) {
    // Scrolls with the ScrollState made in MyPageScreen, so the effect keyed on scrollToTop there
    // works on this same column.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        // Only this top status block gets the grey background; the menu rows below sit outside it.
        Column(
            modifier = Modifier.background(Color(0xFFEDF0F0)),
        ) {
            // When signed out and showLoginPrompt is false, nothing is drawn here, and the grey
            // block collapses to zero height.
            if (isLoggedIn.value) {
                // Binding the value to state lets the Success branch smart-cast and read viewData
                // without a second read of viewState.
                when (val state = viewState.value) {
                    is MyPageViewModel.ViewState.Initial -> {
                        // Initial shows a centred spinner padded 104dp above and below.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 104.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is MyPageViewModel.ViewState.Loading -> {
                        // In the Loading branch the column shows the error title and description
                        // strings, with a button that calls retryLoad on the view model.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 74.dp)
                                .background(Color(0xFFEDF0F0)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(id = R.string.my_page_error_title),
                                color = Color(0xFF8C95A3),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                text = stringResource(id = R.string.my_page_error_description),
                                color = Color(0xFF8C95A3),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                            // defaultMinSize of 1dp replaces the Material minimum button size, and
                            // contentPadding is zero, so retryButtonContent alone sets the
                            // button's size.
                            Button(
                                onClick = { viewModel.retryLoad() },
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFFFFF)),
                                border = BorderStroke(1.dp, Color(0xFF00B8C3)),
                                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                            ) {
                                // Receives the button's RowScope as this, so the content can lay
                                // itself out as row children.
                                MyPageComposables.retryButtonContent(this)
                            }
                        }
                    }
                    is MyPageViewModel.ViewState.Success -> {
                        // Exactly one of the two is drawn: the payment button when
                        // shouldShowPaymentButton is true, otherwise the billing screen built from
                        // the same viewData.
                        if (state.viewData.shouldShowPaymentButton) {
                            PaymentButton(onClick = { viewModel.onPaymentButtonClick() })
                        } else {
                            // Month selection is passed straight to setBillMonth. Detail and pay
                            // clicks go to their own handlers.
                            BillingScreen(
                                viewData = state.viewData,
                                onBillMonthSelected = { viewModel.setBillMonth(it) },
                                onBillingDetailClick = { viewModel.onBillingDetailClick() },
                                onBillingPayClick = { viewModel.onBillingPayClick() },
                            )
                        }
                    }
                }
            } else {
                if (showLoginPrompt.value) {
                    // On click, a BnplTextBoxEvent with category login_prompt and a null bill
                    // month is built and sent before onPayIdLoginClick runs.
                    InfoCard(
                        title = stringResource(id = R.string.my_page_text_prompt_to_login_title),
                        body = stringResource(id = R.string.my_page_text_prompt_to_login_body),
                        icon = painterResource(id = R.drawable.ic_calender),
                        onClick = {
                            BnplTextBoxEvent()
                                .setBnplTextBoxCategory("login_prompt")
                                .setBillMonth(null)
                                .build()
                                .send()
                            viewModel.onPayIdLoginClick()
                        },
                    )
                }
            }
        }
        // The rows below always appear in this fixed order. The news badge follows
        // hasUnReadNewsVisible and is read on each recomposition.
        MenuRowWithBadge(
            iconId = R.drawable.ic_icon_news,
            resId = R.string.others_section_name_news,
            onClick = { viewModel.onNewsClick() },
            showBadge = hasUnReadNewsVisible.value,
        )
        MenuRow(
            iconId = R.drawable.ic_icon_cart,
            resId = R.string.others_section_name_cart,
        ) {
            viewModel.onCartClick()
        }
        MenuRow(
            iconId = R.drawable.ic_icon_shop,
            resId = R.string.others_section_name_follow,
        ) {
            viewModel.onFollowClick()
        }
        MenuRow(
            iconId = R.drawable.ic_icon_loupe,
            resId = R.string.others_section_name_item_history,
        ) {
            viewModel.onItemHistoryClick()
        }
        // Shows unReadRoomCount as it is. How a count of zero is drawn is left to
        // MenuRowWithCount.
        MenuRowWithCount(
            iconId = R.drawable.ic_icon_message,
            resId = R.string.others_section_name_message,
            onClick = { viewModel.onMessageClick() },
            count = unReadRoomCount.value,
        )
        MenuRow(
            iconId = R.drawable.ic_icon_coupon,
            resId = R.string.others_section_name_coupon,
        ) {
            viewModel.onCouponClick()
        }
        // Dividers split the rows into groups: browsing and messages, then orders and settings,
        // then help and about.
        Divider()
        MenuRow(
            iconId = R.drawable.ic_icon_order_history,
            resId = R.string.others_section_name_order_history,
        ) {
            viewModel.onOrderHistoryClick()
        }
        MenuRow(
            iconId = R.drawable.ic_icon_setting,
            resId = R.string.others_section_name_push_settings,
        ) {
            viewModel.onPushSettingsClick()
        }
        // Both branches use the same profile icon. Signed in opens the edit handler. Signed out
        // uses the pay_id_logout string and calls onPayIdLoginClick, the same handler the login
        // prompt card uses.
        if (isLoggedIn.value) {
            MenuRow(
                iconId = R.drawable.ic_icon_profile,
                resId = R.string.others_section_name_pay_id_login_edit,
            ) {
                viewModel.onPayIdLoginEditClick()
            }
        } else {
            MenuRow(
                iconId = R.drawable.ic_icon_profile,
                resId = R.string.others_section_name_pay_id_logout,
            ) {
                viewModel.onPayIdLoginClick()
            }
        }
        Divider()
        MenuRow(
            iconId = R.drawable.ic_icon_question,
            resId = R.string.others_section_name_help,
        ) {
            viewModel.onHelpClick()
        }
        MenuRow(
            iconId = R.drawable.ic_icon_information,
            resId = R.string.others_section_name_about,
        ) {
            viewModel.onAboutClick()
        }
        // isExternalLinksVisible is called on the value, which may be null. The label falls back
        // to an empty string through orEmpty when the value is null.
        if (externalLinks.value.isExternalLinksVisible()) {
            MenuRowWithLabel(
                iconId = R.drawable.ic_icon_external_link,
                label = externalLinks.value?.label.orEmpty(),
            ) {
                viewModel.onExternalLinkClick()
            }
        }
        Divider()
        OpenShopMenuRow(
            iconId = R.drawable.ic_icon_home,
            resId = R.string.others_section_name_open_shop,
        ) {
            viewModel.onOpenShopClick()
        }
        Divider()
        // The debug rows, and the divider that closes them, appear only when isDebug is true, so
        // other builds go straight from the open shop divider to the SNS list.
        if (buildEnvironment.isDebug) {
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_status,
            ) {
                viewModel.onDebugStatusClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_push,
            ) {
                viewModel.onDebugPushClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_api_connection,
            ) {
                viewModel.onDebugApiConnectionClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_shared_preferences,
            ) {
                viewModel.onDebugSharedPreferencesClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_jump_into_app_settings,
            ) {
                viewModel.onDebugAppSettingsClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_crashlytics,
            ) {
                viewModel.onDebugCrashlyticsClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_change_payment_screen,
            ) {
                viewModel.onDebugChangePaymentScreenClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_account_transfer_application_screen,
            ) {
                viewModel.onDebugAccountTransferApplicationClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_account_transfer_application_complete_screen,
            ) {
                viewModel.onDebugAccountTransferApplicationCompleteClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_remote_config_screen,
            ) {
                viewModel.onDebugRemoteConfigClick()
            }
            MenuRow(
                iconId = R.drawable.ic_icon_setting,
                resId = R.string.others_debut_section_name_ui_catalog,
            ) {
                viewModel.onDebugUiCatalogClick()
            }
            // This divider sits inside the debug block, so it is not added when the debug rows are
            // hidden.
            Divider()
        }
        // An empty list draws nothing at all. Link clicks pass the string to
        // onOfficialSnsLinkClick, which is MyPageScreen's onLinkClick.
        if (officialSnsLinks.value.isNotEmpty()) {
            OfficialSnsLinkList(officialSnsLinks.value, onOfficialSnsLinkClick)
        }
    }
}

/**
 * My page: the content above, with the update prompt over it when a bill has a payment method
 * this version does not know. Reads again on every resume (counts and sign-in may have changed
 * elsewhere) and scrolls to the top when the tab is selected again.
 */
@Composable
fun MyPageScreen(
    viewModel: MyPageViewModel,
    debugMenuEnable: BuildEnvironment,
    onLinkClick: (String) -> Unit,
) {
    // The scroll state is remembered here rather than in MyPageContent, so the scrollToTop effect
    // and the scrolling column share one instance.
    val scrollState = rememberScrollState()
    val scrollToTop = viewModel.scrollToTop.collectAsState()
    // The effect restarts each time scrollToTop emits a new value, but MyPageLoadEffect runs only
    // for values above zero. For example, a start value of 0 does nothing, and a change to 1 and
    // later to 2 runs it each time.
    LaunchedEffect(scrollToTop.value) {
        if (scrollToTop.value > 0) MyPageLoadEffect(scrollState)
    }
    // refresh runs on every resume while this is composed. Keying on viewModel restarts the effect
    // if a different view model is passed. The pause/dispose block is empty because refresh sets
    // up nothing that has to be undone.
    LifecycleResumeEffect(viewModel) {
        viewModel.refresh()
        onPauseOrDispose { }
    }
    // viewState is collected once and the same State is handed to MyPageContent, so the update
    // prompt check and the content read one subscription.
    val viewState = viewModel.viewState.collectAsState()
    Scaffold { paddingValues ->
        Column(modifier = Modifier.fillMaxSize()) {
            val state = viewState.value
            // The local state gives a smart cast to Success before isUnknownPaymentMethod is read.
            // The card sits above the scrolling content, outside its scroll.
            if (state is MyPageViewModel.ViewState.Success && state.viewData.isUnknownPaymentMethod) {
                UpdatePromptCard(onClick = { viewModel.onUpdatePromptClick() })
            }
            // Each flow is collected here, so MyPageContent receives State objects and subscribes
            // to nothing itself. paddingValues is the Scaffold's inner padding.
            MyPageContent(
                scrollState = scrollState,
                hasUnReadNewsVisible = viewModel.hasUnReadNewsVisible.collectAsState(),
                unReadRoomCount = viewModel.unReadRoomCount.collectAsState(),
                isLoggedIn = viewModel.isLoggedIn.collectAsState(),
                paddingValues = paddingValues,
                buildEnvironment = debugMenuEnable,
                onOfficialSnsLinkClick = onLinkClick,
                showLoginPrompt = viewModel.showLoginPrompt.collectAsState(),
                viewState = viewState,
                viewModel = viewModel,
                externalLinks = viewModel.externalLinks.collectAsState(),
                officialSnsLinks = viewModel.officialSnsLinks.collectAsState(),
            )
        }
    }
}
