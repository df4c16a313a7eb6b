package search

import injection.ActivityModule
import `in`.thebase.base.search.SearchShopAutocompleteActivity
import `in`.thebase.base.search.SearchShopAutocompleteFragment

/**
 * Injects the shop-search screens; built once by the application through Factory. The activity
 * is injected through a child bound to it (plus).
 */
interface SearchComponent {
    fun inject(fragment: SearchShopAutocompleteFragment)

    fun plus(module: ActivityModule): ActivityInjector

    interface ActivityInjector {
        fun inject(activity: SearchShopAutocompleteActivity)
    }

    interface Factory {
        fun create(): SearchComponent
    }
}
