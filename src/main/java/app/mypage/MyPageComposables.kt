/*
 * Holds ready-made Compose content lambdas for the my-page screen: a retry label for row-scoped
 * slots, an update prompt body for column-scoped slots, a set of BillingScreen renderings, and an
 * official SNS link list. Each value is a stateless lambda built once when the object is first
 * accessed and then shared by every caller. The BillingScreen lambdas differ only in the view data
 * they pass. All callbacks are empty, so these renderings draw state but react to no input.
 */
package app.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.model.MyPageOfficialSnsLink
import `in`.thebase.base.others.R
import `in`.thebase.base.util.ui.R as UiR

/**
 * Being an object, each property below is created once and reused, so callers should treat these
 * lambdas as fixed content rather than as factories taking arguments.
 */
internal object MyPageComposables {
    /**
     * The RowScope receiver means this can be invoked only inside a Row-shaped slot, such as
     * Material Button content, and not as a standalone composable. The 8dp padding enlarges the
     * text's own bounds, not any surrounding button.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = UiR.string.retry),
            modifier = Modifier.padding(8.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF00B8C3),
        )
    }

    /**
     * Requires a ColumnScope receiver, so it fits column-typed slots; the nested Column lays out
     * its own children and does not depend on the receiver's arrangement. The text is white, so it
     * relies on whatever the caller draws behind it for contrast.
     */
    val updatePromptCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Row fills the width with start arrangement, which pins its single icon to the
            // leading edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // The end padding is applied before size, so the 24dp icon is measured as 24 + 16
                // = 40dp wide. A null contentDescription marks it as decorative for accessibility
                // services.
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_pay_id_primary_light),
                    contentDescription = null,
                )
            }
            // CenterHorizontally positions each Text as a block, while each Text's Start alignment
            // governs the lines inside that block. A short title is therefore centered, and a
            // wrapping description fills the width with start-aligned lines. The 24dp side padding
            // is added to the outer Column's bounds.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The vertical gap from the icon row to the title is the inner Column's 16dp top
                // padding plus this 16dp, totalling 32dp.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(id = R.string.my_page_prompt_for_update_title),
                    fontSize = 14.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )
                // Space below the description is its 52dp bottom padding plus the outer Column's
                // 16dp, giving 68dp before the card content ends.
                Text(
                    modifier = Modifier.padding(top = 4.dp, bottom = 52.dp),
                    text = stringResource(id = R.string.my_page_prompt_for_update_description),
                    fontSize = 14.sp,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

    /**
     * Each settingsRow lambda passes one view-data value and three no-op handlers, so selecting a
     * month or tapping detail or pay changes nothing. The view-data reference is read when the
     * lambda is composed, not when the object is initialized.
     */
    val settingsRow15Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = allMethodsState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    /**
     * Same wiring as the other rows; only the view data differs. Keeping the handlers identical
     * lets any visual difference between rows be traced to their view data alone.
     */
    val settingsRow16Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = emptyState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow17Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsAugustJanuaryState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow18Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsJuneJulyState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow19Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsBankPairState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow20Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsJulyPairState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow21Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankDecemberRegisteredState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    /**
     * The rows numbered 01 through 14 follow 15 through 21 in source order. Each property is
     * independent, so their position in this file has no effect on how callers use them.
     */
    val settingsRow01Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsSeptemberJuneState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow02Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsSeptemberJulyState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow03Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsConfirmingJuneState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow04Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = cvsSeptemberSingleState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow05Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankRegisteredOnlyState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow06Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankFebruaryRegisteredState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow07Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankJuneOctoberState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow08Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankJanuaryRegisteredState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow09Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankJanuaryOctoberState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow10Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankOctoberRegisteredState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow11Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankNovemberRegisteredState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow12Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankNovemberOctoberState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    val settingsRow13Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = bankFebruaryOctoberState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    /**
     * Last BillingScreen variant; the same empty callbacks apply, so nothing in this rendering
     * responds to input.
     */
    val settingsRow14Content: @Composable () -> Unit = {
        BillingScreen(
            viewData = mixedRepaymentState,
            onBillMonthSelected = {},
            onBillingDetailClick = {},
            onBillingPayClick = {},
        )
    }

    /**
     * Builds three MyPageOfficialSnsLink entries inline, each with an iconName, an image URL and a
     * target URL, and passes them in list order. The list is rebuilt on each composition, and the
     * empty onClick means tapping an entry opens nothing.
     */
    val snsLinksContent: @Composable () -> Unit = {
        OfficialSnsLinkList(
            urls = listOf(
                MyPageOfficialSnsLink(
                    iconName = "instagram",
                    imageUrl = "https://static.example/img/appli/sns_icon/x4/shop_instagram.png",
                    linkUrl = "https://www.instagram.com/example_account/",
                ),
                MyPageOfficialSnsLink(
                    iconName = "x",
                    imageUrl = "https://static.example/img/appli/sns_icon/x4/shop_x.png",
                    linkUrl = "https://x.com/example_account",
                ),
                MyPageOfficialSnsLink(
                    iconName = "tiktok",
                    imageUrl = "https://static.example/img/appli/sns_icon/x4/shop_tiktok.png",
                    linkUrl = "https://www.tiktok.com/@example_account",
                ),
            ),
            onClick = {},
        )
    }
}
