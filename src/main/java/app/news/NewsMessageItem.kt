/*
 * Recycler row for a plain news message. The shop image, title and body are read once from News
 * when the row is built and are not observable.
 */
package app.news

import app.navigation.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.News

class NewsMessageItem(
  spanSize: Int,
  navigator: AppNavigator,
  news: News
) : NewsItemBase(viewId, spanSize, navigator, news) {

  val shopImage = ImageUrlData.newInstanceGrid(news.shop?.imageFlux, news.shop?.logo)
  val title = news.title
  val body = news.body

  companion object {
    val viewId = R.id.recycler_news_item_message
  }
}
