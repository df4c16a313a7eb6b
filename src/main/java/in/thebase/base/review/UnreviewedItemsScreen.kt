/*
 * Renders the unreviewed-items screen: a Scaffold with a back button, and a Box whose content
 * depends on which UnreviewedItemsUiState it is given. In the Items state a lazy list shows a
 * heading and rows for this purchase, then a heading and rows for past purchases. Each row shows
 * image, name, optional variation and shop, and passes taps up through onItemClick. The headings
 * and the retry button content come from UnreviewedListComposables. The file also holds the
 * preview samples and the sealed state type.
 */
package `in`.thebase.base.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.review.unreviewed.UnreviewedItemViewData
import app.review.unreviewed.UnreviewedListComposables
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * The unreviewed-items screen for each state: loading, the two lists, nothing left to review, or a
 * failed load with a retry button.
 */
@Composable
internal fun UnreviewedItemsScreen(
    state: UnreviewedItemsUiState,
    onItemClick: (UnreviewedItemViewData) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    // The Box paints white before applying the Scaffold padding, so the background fills the whole
    // area while the content sits below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.unreviewed_list_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(R.drawable.ic_tool_back), contentDescription = null)
                    }
                },
                backgroundColor = colorResource(R.color.white),
            )
        }
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .padding(paddingValues)
        ) {
            // Each of the four states has its own branch; Loading, AlreadyReviewed and Error are
            // centred in the Box.
            when (state) {
                is UnreviewedItemsUiState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.base_accent)
                )
                is UnreviewedItemsUiState.Items -> UnreviewedItemList(state, onItemClick)
                is UnreviewedItemsUiState.AlreadyReviewed -> Text(
                    text = stringResource(R.string.unreviewed_list_all_reviewed),
                    modifier = Modifier.align(Alignment.Center).padding(16.dp),
                    fontSize = 14.sp,
                    color = colorResource(R.color.text_main3)
                )
                is UnreviewedItemsUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.unreviewed_list_load_error),
                        fontSize = 14.sp,
                        color = colorResource(R.color.text_main3)
                    )
                    // onRetry goes back to the activity, which calls load again with the same
                    // intent values.
                    TextButton(onClick = onRetry, content = UnreviewedListComposables.retryButton)
                }
            }
        }
    }
}

@Composable
private fun UnreviewedItemList(state: UnreviewedItemsUiState.Items, onItemClick: (UnreviewedItemViewData) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        // A section and its heading are left out when its list is empty; Items with an empty
        // thisTime list and two past items shows only the past heading and two rows.
        if (state.thisTime.isNotEmpty()) {
            // Emits one lazy entry that draws the shared heading for this section.
            items(1, itemContent = UnreviewedListComposables.thisTimeTitle)
            items(state.thisTime) { UnreviewedItemRow(it, onItemClick) }
        }
        if (state.past.isNotEmpty()) {
            items(1, itemContent = UnreviewedListComposables.pastTitle)
            items(state.past) { UnreviewedItemRow(it, onItemClick) }
        }
    }
}

@Composable
private fun UnreviewedItemRow(item: UnreviewedItemViewData, onItemClick: (UnreviewedItemViewData) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Coil loads imageUrl asynchronously. RoundedCornerShape(2) is a percentage, so the 60 dp
        // image gets corners of about 1.2 dp.
        Image(
            painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(item.imageUrl).build()),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(2))
                .size(60.dp),
            contentScale = ContentScale.Crop
        )
        Column(Modifier.fillMaxWidth()) {
            Text(item.itemName, fontSize = 16.sp, color = colorResource(R.color.text_main3),
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The variation line appears only when the item has one; the second sample item has
            // none.
            item.variation?.let {
                Text(it, fontSize = 12.sp, color = colorResource(R.color.cool_gray),
                    modifier = Modifier.padding(top = 2.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(item.shopName, fontSize = 12.sp, color = colorResource(R.color.text_main3),
                modifier = Modifier.padding(top = 2.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
    // The divider is emitted after the Row, in the same list entry, so it lies outside the
    // clickable area.
    Divider(color = colorResource(R.color.divider_image), thickness = 0.5.dp)
}

/**
 * The heading above one of the two lists.
 */
@Composable
internal fun sectionTitle(text: String) {
    // Full width with extra top padding (16 dp against 8 dp below), which separates a heading from
    // the rows above it.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.text_main3)
    )
}

/**
 * Sample rows for the previews; the second has no variation, so it shows the shorter row layout.
 */
private val previewItems = listOf(
    UnreviewedItemViewData("order-1", "item-1", null, null, "Tシャツ", "ホワイト / M", "サンプルショップ"),
    UnreviewedItemViewData("order-0", "item-2", null, null, "マグカップ", null, "サンプルショップ"),
)

/**
 * Preview: both lists filled with sample items.
 */
@Composable
internal fun sampleReviewList() {
    // take(1) puts the first sample in thisTime and drop(1) puts the second in past, so both
    // headings appear.
    UnreviewedItemsScreen(UnreviewedItemsUiState.Items(previewItems.take(1), previewItems.drop(1)), {}, {}, {})
}

/**
 * Preview: every item already has a review.
 */
@Composable
internal fun alreadyReviewedPreview() {
    UnreviewedItemsScreen(UnreviewedItemsUiState.AlreadyReviewed, {}, {}, {})
}

/**
 * Preview: the form could not be loaded.
 */
@Composable
internal fun errorStatePreview() {
    UnreviewedItemsScreen(UnreviewedItemsUiState.Error, {}, {}, {})
}

/**
 * What the unreviewed-items screen shows.
 */
internal sealed interface UnreviewedItemsUiState {
    /**
     * The state before a load finishes and again during a retry.
     */
    data object Loading : UnreviewedItemsUiState
    /**
     * The view model turns two empty lists into AlreadyReviewed, so Items coming from it has at
     * least one row.
     */
    data class Items(
        val thisTime: List<UnreviewedItemViewData>,
        val past: List<UnreviewedItemViewData>
    ) : UnreviewedItemsUiState
    data object AlreadyReviewed : UnreviewedItemsUiState
    data object Error : UnreviewedItemsUiState
}
