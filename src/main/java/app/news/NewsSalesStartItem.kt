/*
 * Builds a recycler row for a sales-start notice. It holds a shop image and four fixed item image
 * slots, each with a visibility flag, for data binding. Construction fills the slots and then
 * notifies binding. updateClickAction prepares a click event, and openLink sends it later only for
 * item links.
 */
package app.news

import android.content.Context
import android.net.Uri
import analytics2.ItemListEvent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.deeplink.DeepLinkParser
import app.navigation.AppNavigator
import binding.ResourceCodes
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.News

class NewsSalesStartItem(
  spanSize: Int,
  navigator: AppNavigator,
  news: News
) : NewsItemBase(viewId, spanSize, navigator, news) {

  val shopImage = ObservableField<ImageUrlData>()
  val itemImages = ObservableArrayList<ImageUrlData?>()
  val itemImageVisible = ObservableArrayList<Boolean>()

  private var imageClickListener: AnalyticsEvent? = null

  init {
    shopImage.set(ImageUrlData.newInstanceGrid(news.shop?.imageFlux, news.shop?.logo))

    initItemImages()
    // At least one slot is shown. A count of 0 still shows slot 0, and a count of 2 shows slots 0
    // and 1 and hides slots 2 and 3.
    val itemImageCount = Math.max(1, news.itemImageCount)
    var i = 0
    while (i < 4) {
      if (i < itemImageCount) {
        // If the item has no image or flux at index i, getOrNull yields null instead of throwing.
        itemImages.set(i, ImageUrlData.newInstanceGrid(news.item.imageFluxes.getOrNull(i), news.item.getImages().getOrNull(i)))
        itemImageVisible.set(i, true)
      } else {
        itemImageVisible.set(i, false)
      }
      i++
    }
    addSectionItems()
  }

  /**
   * Pre-fills four entries so that the set calls in init have valid indices.
   */
  private fun initItemImages() {
    var i = 0
    while (i < 4) {
      itemImages.add(i, null)
      itemImageVisible.add(i, false)
      i++
    }
  }

  private fun addSectionItems() {
    notifyPropertyChanged(ResourceCodes.shopImage)
    notifyPropertyChanged(ResourceCodes.itemImages)
    notifyPropertyChanged(ResourceCodes.title)
    notifyPropertyChanged(ResourceCodes.body)
  }

  /**
   * 商品リンクの場合、設定済みのクリックイベントを送信する
   */
  override fun openLink(context: Context, uri: Uri) {
    if (DeepLinkParser.isItemHostLink(context, uri)) {
      // Nothing is sent unless updateClickAction has been called first.
      imageClickListener?.send()
    }
  }

  fun getTitle(): String = news.title

  /**
   * For example, an itemsCount of 7 gives "+4".
   */
  fun getItemCountLabel(): String = "+" + (news.itemsCount - 3)

  fun hasMoreItems(): Boolean = news.itemsCount > 4

  /**
   * 商品イメージのクリック時イベントを設定する
   */
  fun updateClickAction(index: Int) {
    imageClickListener = ItemListEvent("")
        .setItemId(news.item.id)
        .setIndex(index)
        .build()
  }

  companion object {
    val viewId = R.id.recycler_news_item_sales_start
  }
}
