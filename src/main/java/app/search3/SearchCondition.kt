/*
 * Builds the header row shown above the search results, which can open filtering and be labelled
 * with how many filters are active. The constructor appends that count to the title once, when the
 * object is created. The row's layout id and the list grid count are passed to ListItemModel. The
 * two listeners are only stored here. SearchConditionViewHolder decides which of them a tap calls,
 * using isFilterable and isSortable.
 */
package app.search3

import android.content.Context
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchSortType

class SearchCondition(
    conditionTitle: String,
    val isFilterable: Boolean = false,
    val isSortable: Boolean = false,
    private val searchSortType: SearchSortType = SearchSortType.SCORE,
    private val gridNum: Int = 1,
    val filterListener: (() -> Unit)? = null,
    private var filteredConditionCount: Int = 0,
    val sortListener: ((SearchCondition) -> Unit)? = null) : ListItemModel(conditionViewId, gridNum) {

   /**
    * The setter is private, so only the init block can change the title. After construction the
    * title is read-only.
    */
   var conditionTitle = conditionTitle
       private set

   init {
      // A count of zero or less leaves the title unchanged. For example, title "X" with a count of
      // 3 becomes "X (3)".
      if (filteredConditionCount > 0) {
         this.conditionTitle = this.conditionTitle + " (" + filteredConditionCount + ")"
      }
   }

   companion object Factory {
      /**
       * This view id is passed to ListItemModel by every SearchCondition, so all condition rows
       * share one item type.
       */
      val conditionViewId = R.id.search_result_condition

      fun createFilterCondition(context: Context,
                                isFilterable: Boolean,
                                filteredConditionCount: Int,
                                gridNum: Int,
                                listener: (() -> Unit)?): SearchCondition {
         // The row uses the filtering title string and keeps the default sort settings, so
         // isSortable stays false and sortListener stays null.
         return SearchCondition(conditionTitle = context.resources.getString(R.string.search_filtering_title),
            isFilterable = isFilterable,
            gridNum = gridNum,
            filteredConditionCount = filteredConditionCount,
            filterListener = listener)
      }

      fun createDefaultCondition(context: Context,
                                 isFilterable: Boolean,
                                 filteredConditionCount: Int,
                                 gridNum: Int,
                                 listener: (() -> Unit)?): SearchCondition {
         // The arguments are identical to createFilterCondition, so the result is the same filter
         // row.
         return SearchCondition(
            conditionTitle = context.resources.getString(R.string.search_filtering_title),
            isFilterable = isFilterable,
            gridNum = gridNum,
            filteredConditionCount = filteredConditionCount,
            filterListener = listener)
      }
   }

}
