package activity

import app.mypage.AccountMenuFragment
import `in`.thebase.base.others.ExternalLinksActivity
import `in`.thebase.base.others.ExternalLinksFragment

/**
 * Members-injection entry points for the external-links screens and the account menu.
 */
interface ExternalLinksInjector {
    fun injectFragment(fragment: ExternalLinksFragment)
    fun injectActivity(fragment: ExternalLinksActivity)
    fun injectDetailFragment(fragment: AccountMenuFragment)
}
