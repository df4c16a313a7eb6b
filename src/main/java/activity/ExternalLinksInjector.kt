/*
 * Declares injection targets for two external-links screens and an account menu fragment;
 * instances come from BriraRaComponent.plus.
 */
package activity

import app.mypage.AccountMenuFragment
import `in`.thebase.base.others.ExternalLinksActivity
import `in`.thebase.base.others.ExternalLinksFragment

interface ExternalLinksInjector {
    fun inject(fragment: ExternalLinksFragment)
    fun inject(fragment: ExternalLinksActivity)
    fun injectFragment(fragment: AccountMenuFragment)
}
