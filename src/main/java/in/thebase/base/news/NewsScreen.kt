/*
 * Renders NewsViewModel.uiState in Compose. The collected state chooses between the list, an error
 * panel with a retry button and an empty message, and a spinner and pull indicator are layered
 * over it in the same Box. Pulling and retry both call onRefresh, and row taps go to
 * onPinnedNewsClick and onBlogNewsClick, which publish the links to open. The item composables
 * take plain view data and a click lambda, and the previews feed them fixed sample text.
 */
package `in`.thebase.base.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.compose.BlogNewsComposables
import app.news.compose.BlogNewsViewData
import app.news.compose.PinnedNewsViewData
import app.ui.theme.AppTheme

/**
 * The PAY ID news tab: the pinned news on top, then the latest blog articles; pull to reload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun newsScreen(viewModel: NewsViewModel) {
    // Each new value the view model posts recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    // The indicator follows the view model's isRefreshing rather than the gesture alone, so it
    // stays up until the load finishes.
    val refreshState = rememberPullRefreshState(state.isRefreshing, viewModel::onRefresh)
    // The pull gesture sits on the Box, not the list, so error and empty states can also be pulled
    // to reload.
    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        when (val current = state) {
            is NewsUiState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The pinned row appears only when the load found a pinned entry.
                current.pinnedNews?.let { pinned ->
                    item { PinnedNewsItem(pinned, onClick = { viewModel.onPinnedNewsClick(pinned) }) }
                }
                // A fixed header item built by BlogNewsComposables sits between the pinned row and
                // the articles.
                item(content = { BlogNewsComposables.itemsContent(this, 0) })
                // Each article is followed by a divider, the last one included.
                items(current.blogNewsList) { news ->
                    BlogNewsListItem(news, onClick = { viewModel.onBlogNewsClick(news) })
                    Divider()
                }
            }
            is NewsUiState.Error -> Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.news_error_news))
                Button(onClick = viewModel::onRefresh) { Text(text = stringResource(R.string.news_retry)) }
            }
            is NewsUiState.Empty -> if (!current.isLoading) {
                Text(text = stringResource(R.string.news_pay_id_empty), modifier = Modifier.align(Alignment.Center))
            }
        }
        // Drawn after the content, so it sits on top and centred.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Always composed. refreshState decides whether it is visible.
        PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun sectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = colorResource(R.color.text_main),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun PinnedNewsItem(news: PinnedNewsViewData, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area is the tap target.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(text = news.title, color = colorResource(R.color.text_main), fontWeight = FontWeight.Bold, fontSize = 15.sp)
        // The pinned body is cut to three lines with an ellipsis. Article rows allow two lines.
        Text(text = news.body, color = colorResource(R.color.text_main2), fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
fun BlogNewsListItem(news: BlogNewsViewData, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text = news.title, color = colorResource(R.color.text_main), fontSize = 15.sp)
        Text(text = news.body, color = colorResource(R.color.text_main3), fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

@Preview
@Composable
fun PreviewPinnedNewsItem() {
    AppTheme {
        // Fixed sample values: title, body, link and hash.
        PinnedNewsItem(PinnedNewsViewData("お知らせ", "本文", "https://example.com/", "hash"), onClick = {})
    }
}

@Preview
@Composable
fun PreviewBlogNewsListItem() {
    AppTheme {
        // Fixed sample values: title, body, link and a zero timestamp.
        BlogNewsListItem(BlogNewsViewData("記事のタイトル", "記事の本文", "https://example.com/", 0L), onClick = {})
    }
}
