/*
 * Supplies the two pages of the search results pager. Page 0 shows item results and page 1 shows
 * shop results, and both are built from the same filtering and logging data. The item page also
 * receives the operation type, but the shop page does not. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
package app.search3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.search.result.SearchResultFragment
import search.result.SearchResultFragment as ShopSearchResultFragment
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData

class SearchResultPagerAdapter(
  private val context: Context,
  fm: FragmentManager,
  private val searchFiltering: SearchFiltering,
  private val searchOperationType: SearchOperationType,
  private val searchVia: SearchViaLogData?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    // The count is fixed at two, so it must match the positions handled in getPageTitle and
    // createFragment.
    return 2
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return when (position) {
      0 -> context.getString(R.string.search_result_item)
      1 -> context.getString(R.string.search_result_shop)
      else -> super.getPageTitle(position)
    }
  }

  override fun getItem(position: Int): Fragment {
    return createFragment(position)
  }

  /**
   * FragmentPagerAdapter calls this only when it has no existing fragment for the position.
   */
  private fun createFragment(position: Int): Fragment {

    // Any position other than 0 produces the shop results fragment.
    return if (position == 0) {
      SearchResultFragment.newInstance(searchFiltering, searchOperationType, searchVia)
    } else {
      ShopSearchResultFragment.newInstance(searchFiltering, searchVia)
    }
  }
}
