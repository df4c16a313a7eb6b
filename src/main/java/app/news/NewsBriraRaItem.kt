/*
 * Wraps one News as a recycler row that exposes observable shop and news images, plus its title
 * and body, for data binding. Both images are resolved once at construction, and hasNewsImage
 * reports whether a first news image was found.
 */
package app.news

import androidx.databinding.ObservableField
import app.navigation.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.News

class NewsBriraRaItem(
  spanSize: Int,
  private val navigator: AppNavigator,
  private val news: News
) : NewsItemBase(viewId, spanSize, navigator, news) {

  val newsImage = ObservableField<ImageUrlData>()
  val shopImage = ObservableField<ImageUrlData>()

  init {
    shopImage.set(null)
    shopImage.set(ImageUrlData.newInstanceGrid(news.shop?.imageFlux, news.shop?.logo))

    newsImage.set(null)
    val imageUrl: String? = news.images?.getOrNull(0)
    val imageFlux: ImageFlux? = news.imageFluxes?.getOrNull(0)
    // When both the first image URL and the first flux are missing, newsImage stays null, so
    // hasNewsImage returns false.
    if (imageUrl != null || imageFlux != null) {
      newsImage.set(ImageUrlData.newInstanceHigh(imageFlux, imageUrl))
    }
  }

  fun getTitle(): String = news.title

  fun getBody(): String = news.body

  fun hasNewsImage(): Boolean = newsImage.get() != null

  companion object {
    val viewId = R.id.recycler_news_item_auto_distribute_coupon
  }
}
