/*
 * Recycler header model for a news date group. On construction it tells data binding to refresh
 * the today flag, the month and the day.
 */
package app.news

import app.ui.recycler.ListItemModel
import binding.BR
import `in`.thebase.base.R

class NewsDateSection(
  spanSize: Int,
  @get:JvmName("isNowToday") val nowToday: Boolean,
  val month: Int,
  val day: Int
) : ListItemModel(newsDateSectionId, spanSize) {

  init {
    addDateLabels()
  }

  private fun addDateLabels() {
    notifyPropertyChanged(BR.nowToday)
    notifyPropertyChanged(BR.month)
    notifyPropertyChanged(BR.day)
  }

  companion object {
    val newsDateSectionId = R.id.recycler_news_date_section
  }
}
