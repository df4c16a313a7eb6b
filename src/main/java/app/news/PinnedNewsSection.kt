/*
 * Recycler header model for pinned news, carrying only its view id and span size.
 */
package app.news

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class PinnedNewsSection(spanSize: Int) : ListItemModel(pinnedSectionId, spanSize) {

  companion object {
    val pinnedSectionId = R.id.recycler_pinned_news_section
  }
}
