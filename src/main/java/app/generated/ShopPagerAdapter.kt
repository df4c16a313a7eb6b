/*
 * Pager adapter whose page count and page fragments come from functions the caller supplies. Both
 * are asked again on every call.
 */
package app.generated

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ShopPagerAdapter(fragmentManager: FragmentManager,
                       private val getCount: () -> Int,
                       private val getItem: (Int) -> Fragment) : FragmentPagerAdapter(fragmentManager, 1 /* resume only the current fragment */) {
    /**
     * The count is read afresh each time, so changes in the source show up once the pager asks
     * again.
     */
    override fun getCount() = getCount.invoke()
    override fun getItem(position: Int) = getItem.invoke(position)
}
