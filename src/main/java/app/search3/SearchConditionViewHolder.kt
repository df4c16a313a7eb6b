/*
 * Binds a SearchCondition to a row view and turns taps on that row into calls to the condition's
 * listeners. bind must run first, because a tap with no bound condition does nothing.
 */
package app.search3

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.TextItemBinding

class SearchConditionViewHolder(context: Context,
                                parent: ViewGroup)
   : BaseViewHolder<TextItemBinding>(context, parent, R.layout.view_search_result_condition) {
   init {
      // The listener is attached once, at creation, and reads whatever condition is currently
      // bound. A recycled holder therefore calls the listeners of its latest condition.
      binding.conditionLayout.setOnClickListener { dispatchClick() }
   }

   private fun dispatchClick() {
      binding.viewModel?.let {
         // The two checks are independent, so a condition that is both filterable and sortable
         // fires both listeners.
         if (it.isFilterable) {
            it.filterListener?.invoke()
         }
         if (it.isSortable) {
            it.sortListener?.invoke(it)
         }
      }
   }

   fun bind(data: SearchCondition) {
      binding.viewModel = data
      // Applies the new viewModel right away, so the row does not show the previous item's data
      // until the next frame.
      binding.executePendingBindings()
   }

}
