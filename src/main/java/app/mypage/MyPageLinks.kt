/*
 * Shows the list of external links: MyPageLinksScreen observes the view model's items2 LiveData
 * and, once it holds a value, lays out one MyPageLinkItem per entry in a lazy column, passing each
 * tap to viewModel.onLinkClicked. MyPageLinkItem draws a tappable label row above a divider, and
 * MyPageLinksPreview renders one sample row.
 */
package app.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.others.ExternalLinksListViewModel
import `in`.thebase.base.others.R
import kotlin.Unit

@Composable
fun MyPageLinkItem(
    item: ExternalLinkViewData,
    onClickListener: (ExternalLinkViewData) -> Unit,
) {
    // The 47dp row plus the divider's default 1dp thickness add up to this 48dp minimum height.
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
    ) {
        // Clickable is applied before padding, so the padded area is part of the tap target.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 47.dp)
                .clickable { onClickListener(item) }
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.label,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_main3),
                fontSize = 14.sp,
            )
        }
        // Drawn under every row, the last one included.
        Divider(
            color = colorResource(id = R.color.divider_image)
        )
    }
}

@Composable
fun MyPageLinksScreen(
    viewModel: ExternalLinksListViewModel,
) {
    MaterialTheme {
        Scaffold { paddingValues ->
            // Nothing is shown until the link list has been loaded.
            val items = viewModel.items2.observeAsState().value
            if (items != null) {
                // The Scaffold's padding keeps the list clear of any space the Scaffold reserves.
                LazyColumn(
                    modifier = Modifier.padding(paddingValues),
                ) {
                    // No key is given, so rows are identified by their position in the list.
                    items(items) { item ->
                        MyPageLinkItem(
                            item = item,
                            onClickListener = { viewData -> viewModel.onLinkClicked(viewData) },
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun MyPageLinksPreview() {
    MaterialTheme {
        // Only one row is previewed, since the full screen needs a view model.
        MyPageLinkItem(
            item = ExternalLinkViewData(label = "Link", link = "https://example.com"),
            onClickListener = {},
        )
    }
}
