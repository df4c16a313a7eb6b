/*
 * Extends ObservableAdapter with three extra row kinds for search results: a search condition, a
 * related-search-word list and a shop card. Each kind is keyed by a view-type id taken from its
 * model class. Any other type falls through to the base adapter for both creation and binding.
 */
package search.result

import android.content.Context
import android.view.ViewGroup
import app.search.result2.RelatedSearchWordListViewHolder
import app.search.result2.RelatedSearchWordListViewModel
import app.search3.SearchConditionViewHolder
import app.search3.SearchCondition
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import app.viewholder.ShopCardViewHolder
import app.couponlist.ShopCardViewModel

class SearchResultAdapter(context: Context) : ObservableAdapter(context) {
   /**
    * These ids must differ from each other and from every id the base adapter handles, because the
    * first matching branch wins.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
      return if (viewType == SearchCondition.conditionViewId) SearchConditionViewHolder(context, parent)
      else if (viewType == RelatedSearchWordListViewModel.recyclerId) RelatedSearchWordListViewHolder(context, parent)
      else if (viewType == ShopCardViewModel.RECYCLER_ID) ShopCardViewHolder(context, parent)
      else super.onCreateViewHolder(parent, viewType)
   }

   override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
      val p = getItemViewType(position)
      if (p == SearchCondition.conditionViewId) {
         // The casts rely on onCreateViewHolder having built the holder for the same id, and on
         // getItem(position) holding the matching model. A mismatch throws ClassCastException.
         val viewHolder = holder as SearchConditionViewHolder
         viewHolder.bind(getItem(position) as SearchCondition)
      } else if (p == RelatedSearchWordListViewModel.recyclerId) {
         val viewHolder = holder as RelatedSearchWordListViewHolder
         viewHolder.bind(getItem(position) as RelatedSearchWordListViewModel)
      } else if (p == ShopCardViewModel.RECYCLER_ID) {
         val viewHolder = holder as ShopCardViewHolder
         viewHolder.bind(getItem(position) as ShopCardViewModel)
      } else {
         super.onBindViewHolder(holder, position)
      }
   }
}
