package app.news

import app.ui.recycler.ListItemModel
import binding.BR as BindingIds
import `in`.thebase.base.R

class TimelineDateSection(
  spanSize: Int,
  @get:JvmName("isNowToday") val nowToday: Boolean,
  val month: Int,
  val day: Int
) : ListItemModel(timelineSectionId, spanSize) {

  /**
   * Notifies bindings once at construction; the fields are immutable, so no later notification is
   * needed.
   */
  init {
    addDateLabels()
  }

  private fun addDateLabels() {
    notifyPropertyChanged(BindingIds.nowToday)
    notifyPropertyChanged(BindingIds.month)
    notifyPropertyChanged(BindingIds.day)
  }

  companion object {
    val timelineSectionId = R.id.recycler_timeline_date_section
  }
}
