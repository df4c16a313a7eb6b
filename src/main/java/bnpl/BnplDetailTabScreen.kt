/*
 * Renders the monthly billing detail screen from the view model's header state. It shows a login
 * card when idle, a centred spinner while loading and a retry error on failure. On success it
 * shows a scrollable tab row of bill months above a horizontal pager, and both share one
 * PagerState, so a tab tap scrolls the pager and a swipe moves the tab indicator. Each current
 * page, including the first, is reported to the view model through onRefresh with that page's bill
 * month. Each page gets its index, bill month and whether it is the last month.
 */
package bnpl

import `in`.thebase.base.bnpl.R
import app.analytics.event.MonthlyBillingEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.favoritefolder.showPayIdCard
import app.favoritefolder.ErrorContent
import formatter.formatBillMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.bnpl.MonthlyBillingRepository
import app.deeplink.PaySessionIdHelper
import app.ui.theme.AppTheme

/**
 * When no view model is passed, one is built by its factory from the repository and session
 * helper. The navigation callbacks are only forwarded to the login card and the pager pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BnplDetailTabScreen(
    monthlyBillingRepository: MonthlyBillingRepository,
    paySessionIdHelper: PaySessionIdHelper,
    viewModel: BnplDetailViewModel = viewModel(
        factory = BnplDetailViewModel.BnplDetailViewModelFactory(
            monthlyBillingRepository = monthlyBillingRepository,
            paySessionIdHelper = paySessionIdHelper
        )
    ),
    onNavigateLoginDialog: () -> Unit,
    onNavigateToCvsSelection: (String) -> Unit,
    onNavigateToChangePayment: (String) -> Unit,
    onClickMoveToHistoryInfoListener: (String) -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit,
) {
    // Tab clicks need this scope because animateScrollToPage is a suspend call. The scope is
    // cancelled when the screen leaves composition, and any running tab animation stops with it.
    val coroutineScope = rememberCoroutineScope()

    // Each new header state triggers a recomposition that picks the when branch below.
    val headerState by viewModel.headerState.collectAsState()

    // The same remembered state object is also the effect key, so the key never changes across
    // recompositions and the effect does not restart because of them.
    val show = remember { mutableStateOf(true) }

    // 初回表示時のみイベントを送信する
    LaunchedEffect(key1 = show) {
        if (show.value) {
            MonthlyBillingEvent().viewEvent().send()
            // Clearing the flag stops the event from being sent again if this effect body runs
            // again while the flag is still held.
            show.value = false
        }
    }

    AppTheme {
        // The scaffold's padding values are applied to the column so the content starts below the
        // header bar.
        Scaffold(
            topBar = {
                PayhoAppHeader(title = stringResource(id = R.string.BnplDetailTabTitle))
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Binding headerState to a local val lets the Success branch smart-cast it and
                // read state.viewData.
                when (val state = headerState) {
                    is BnplDetailViewModel.HeaderState.HeaderIdle -> {
                        // Tapping the card runs onNavigateLoginDialog.
                        showPayIdCard(
                            stringResource(R.string.bnpl_detail_text_login_title),
                            stringResource(R.string.bnpl_detail_text_login_body),
                            onNavigateLoginDialog
                        )
                    }

                    is BnplDetailViewModel.HeaderState.HeaderLoading -> {
                        // The box fills the column so the spinner is centred in the space below
                        // the header.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is BnplDetailViewModel.HeaderState.Success -> {
                        // The tab row and the pager both index into this same list, so tab key N
                        // and page N always refer to the same month.
                        val viewData = state.viewData
                        // indexOfFirst returns -1 when billMonth matches no bill month, so
                        // the pager then opens on page 0 instead of failing on a negative index.
                        val initialPage = viewData.indexOfFirst {
                            // Bill months are compared as strings. For example, with three months
                            // where the second matches viewModel.billMonth, initialPage is 1.
                            it.billMonth.toString() == viewModel.billMonth
                        }
                        // The page count is read from the lambda on every recomposition. The
                        // initial page is used only when this state is first created, so later
                        // recompositions keep the page the user is on.
                        val pagerState = rememberPagerState(
                            initialPage = if (initialPage < 0) 0 else initialPage
                        ) { viewData.size }

                        // 表示中のページを ViewModel に通知する
                        LaunchedEffect(pagerState) {
                            // snapshotFlow emits the current page right away and then again on
                            // each change of currentPage. The page the screen opens on therefore
                            // also triggers onRefresh, not only pages reached by swiping or
                            // tapping a tab.
                            snapshotFlow { pagerState.currentPage }
                                .collect { index ->
                                    viewModel.onRefresh(
                                        page = index,
                                        billMonth = viewData[index].billMonth.toString()
                                    )
                                }
                        }

                        // Tabを表示する
                        MonthlyBillingHeaderTab(
                            pagerState,
                            viewData,
                            coroutineScope
                        )

                        // ここでPagerを呼ぶ
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                        ) { page ->
                            PagerItemContent(
                                page,
                                viewData[page].billMonth.toString(),
                                page == viewData.size - 1,
                                viewModel,
                                onNavigateToCvsSelection,
                                onNavigateToChangePayment,
                                onClickMoveToHistoryInfoListener,
                                onClickMoveToConfirmingPaymentHelp,
                            )
                        }
                    }

                    is BnplDetailViewModel.HeaderState.HeaderFailed -> {
                        ErrorContent(stringResource(R.string.bnpl_detail_text_retry_error)) {
                            // Retry only calls onTabRetry, and the screen then shows whatever
                            // header state the view model emits next.
                            viewModel.onTabRetry()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tab per bill month and keeps the selection tied to the shared pager state rather than
 * holding its own selected index.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MonthlyBillingHeaderTab(
    pagerState: PagerState,
    viewData: List<MonthlyBillingHeaderViewData>,
    coroutineScope: CoroutineScope
) {
    // Because selectedTabIndex reads currentPage, the indicator follows swipes as well as taps.
    // The empty divider lambda removes the default divider line, leaving the shadow as the edge.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .shadow(elevation = 4.dp)
            .padding(bottom = 0.5.dp),
        edgePadding = 0.dp,
        divider = {},
    ) {
        // key is the list index, which is also the pager page number.
        viewData.forEachIndexed { key, monthlyBillingHeaderViewData ->
            val isSelected = pagerState.currentPage == key
            Tab(
                selected = isSelected,
                onClick = {
                    coroutineScope.launch {
                        // The page change caused by this scroll reaches the snapshotFlow
                        // collector, so a tab tap also ends in onRefresh.
                        pagerState.animateScrollToPage(key)
                    }
                },
                text = {
                    // ヘッダー呼び出し
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The Row vertically centres the optional arrears icon with the month
                        // label.
                        BnplDetailTabItem(
                            data = monthlyBillingHeaderViewData,
                            isSelected = isSelected,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Previews only the idle login card, with a click handler that does nothing.
 */
@Preview
@Composable
fun BnplDetailTabPreview() {
    AppTheme {
        showPayIdCard(
            stringResource(R.string.bnpl_detail_text_login_title),
            stringResource(R.string.bnpl_detail_text_login_body)
        ) {}
    }
}

@Composable
fun BnplDetailTabItem(
    data: MonthlyBillingHeaderViewData,
    isSelected: Boolean
) {
    // Months in arrears get an attention icon in front of the label. The icon is decorative, so it
    // has no content description.
    if (data.isArrears) {
        Icon(
            painter = painterResource(R.drawable.icon_attention),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFFFA5171),
        )
        // The end padding on the spacer gives a 3dp gap between the icon and the text.
        Spacer(modifier = Modifier.padding(end = 3.dp))
    }
    // The label colour switches on isSelected, so selected and unselected tabs differ in colour as
    // well as by the indicator.
    Text(
        text = formatBillMonth(data.billMonth),
        color = Color(if (isSelected) 0xFF00B8C3 else 0xFF212129),
        fontSize = 14.sp,
    )
}
