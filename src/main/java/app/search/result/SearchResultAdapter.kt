/*
 * Extends ObservableAdapter so search results can show three more row kinds: search conditions,
 * related search word lists and item cards. Each kind is keyed by a view type id held as a
 * constant on its model class. onCreateViewHolder builds the holder for an id, and
 * onBindViewHolder casts the holder and the item back to that same pair. Any other view type is
 * handled by the parent adapter.
 */
package app.search.result

import android.content.Context
import android.view.ViewGroup
import app.search.result2.RelatedSearchWordListViewHolder
import app.search.result2.RelatedSearchWordListViewModel
import app.search3.SearchCondition
import app.search3.SearchConditionViewHolder
import app.couponlist.ItemCardViewModel
import app.viewholder.ItemCardViewHolder
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter

class SearchResultAdapter(context: Context) : ObservableAdapter(context) {

    /**
     * The casts rely on getItemViewType and getItem describing the same item, so a holder made for
     * one id only ever receives that id's model. If they disagree, a ClassCastException is thrown.
     */
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            SearchCondition.conditionViewId -> {
                val holder = baseViewHolder as SearchConditionViewHolder
                val item = getItem(position) as SearchCondition
                holder.bind(item)
                return
            }
            RelatedSearchWordListViewModel.recyclerId -> {
                val holder = baseViewHolder as RelatedSearchWordListViewHolder
                val item = getItem(position) as RelatedSearchWordListViewModel
                holder.bind(item)
                return
            }
            ItemCardViewModel.RECYCLER_ID -> {
                val holder = baseViewHolder as ItemCardViewHolder
                val item = getItem(position) as ItemCardViewModel
                holder.bind(item)
                return
            }
            else -> super.onBindViewHolder(baseViewHolder, position)
        }
    }

    /**
     * The ids are checked in the same order as in onBindViewHolder. If two ids were equal, the
     * earlier branch would win in both methods, so creation and binding would still match.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when {
            viewType == SearchCondition.conditionViewId -> SearchConditionViewHolder(getContext2(), parent)
            viewType == RelatedSearchWordListViewModel.recyclerId -> RelatedSearchWordListViewHolder(getContext2(), parent)
            viewType == ItemCardViewModel.RECYCLER_ID -> ItemCardViewHolder(getContext2(), parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
