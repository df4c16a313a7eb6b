/*
 * Declares how follow screens show an items fragment or a tab sheet. A Factory creates the
 * navigator instances.
 */
package follow

import app.follow.shops.TorsaLorItemsFragment
import app.follow.shops.FollowTabFragment

interface FragmentNavigator {

    fun showFragment(fragment: TorsaLorItemsFragment)

    fun showSheet(fragment: FollowTabFragment)

    interface Factory {

        fun create(): FragmentNavigator
    }
}
