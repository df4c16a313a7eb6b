/*
 * Recycler header model for a timeline date group. On construction it asks data binding to refresh
 * the today flag, the month and the day, and Java sees the flag's getter as isNowToday.
 */
package app.news

import app.ui.recycler.ListItemModel
import binding.BR
import `in`.thebase.base.R

class TimelineDateSection(
  spanSize: Int,
  @get:JvmName("isNowToday") val nowToday: Boolean,
  val month: Int,
  val day: Int
) : ListItemModel(timelineSectionId, spanSize) {

  init {
    addDateLabels()
  }

  private fun addDateLabels() {
    notifyPropertyChanged(BR.nowToday)
    notifyPropertyChanged(BR.month)
    notifyPropertyChanged(BR.day)
  }

  companion object {
    val timelineSectionId = R.id.recycler_timeline_date_section
  }
}
