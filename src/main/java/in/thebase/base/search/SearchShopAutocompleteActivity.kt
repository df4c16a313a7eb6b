/*
 * Hosts the shop search autocomplete screen and wires the toolbar search field to an
 * activity-scoped AutocompleteViewModel. SearchShopAutocompleteFragment, placed in the layout
 * here, reads that same view model to show suggestions. Each query change goes to updateKeyword. A
 * submitted query opens the word search through AppNavigator, and focus events do nothing.
 */
package `in`.thebase.base.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import autocomplete.AutocompleteViewModel
import injection.ActivityModule
import injection.SearchComponentProvider
import app.navigation3.AppNavigator
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.widget.CustomSearchField
import javax.inject.Inject

class SearchShopAutocompleteActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(BaseActivity.createIntent(context, SearchShopAutocompleteActivity::class.java))
        }
    }

    @Inject
    lateinit var navigation: AppNavigator

    /**
     * Scoped to this activity, so the fragment's activityViewModels() call gets this same
     * instance; that shared object is the only path from the search field to the suggestion list.
     */
    private val viewModel: AutocompleteViewModel by viewModels()

    private val searchListener = object : CustomSearchField.SearchListener {
        override fun onFocusSearch(keywordPrefix: String) {

        }

        override fun onQueryChanged(queryView: View, query: String) {
            viewModel.updateKeyword(query)
        }

        override fun onSearchSubmit(queryView: View, query: String) {
            navigation.openSearchWord(this@SearchShopAutocompleteActivity, query)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as SearchComponentProvider).searchComponent().plus(ActivityModule(this)).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // After recreation the FragmentManager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(SearchShopAutocompleteFragment.newInstance())
        }
    }

    override fun onPause() {
        toolbarController.showSearchSuggestions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        toolbarController.clearSearchFocus()
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
        setupSearchField()
    }

    private fun setupSearchField() {
        setupSearchField(
            "",
            getString(R.string.search_shop_hint),
            false,
            false,
            searchListener,
            null
        )
    }
}
