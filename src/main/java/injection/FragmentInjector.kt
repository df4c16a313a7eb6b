/*
 * Lists the fragment types this injector accepts, with one inject overload for each of the four.
 */
package injection

import `in`.thebase.base.start.LoginBranchFragment
import `in`.thebase.base.start.PopularShopFollowFragment
import `in`.thebase.base.start.PurchasedShopFragment
import `in`.thebase.base.start.WalkThroughFragment

interface FragmentInjector {
    fun inject(fragment: PopularShopFollowFragment)

    fun inject(fragment: WalkThroughFragment)

    fun inject(fragment: LoginBranchFragment)

    fun inject(fragment: PurchasedShopFragment)
}
