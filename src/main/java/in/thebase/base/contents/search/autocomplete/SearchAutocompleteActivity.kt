/*
 * Hosts the search autocomplete screen: it places a SearchAutocompleteFragment in its layout and
 * wires the toolbar search field to it. Typed text goes to the fragment's search only after the
 * fragment has resumed. A submitted word opens search results through the navigator and logs a
 * keyword event. The fragment calls back on resume and pause so the toolbar can drop focus or show
 * suggestions.
 */
package `in`.thebase.base.contents.search.autocomplete

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import analytics.AnalyticsManager
import app.analytics2.EventNameBuilder
import app.navigation3.AppNavigator
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.widget.CustomSearchField
import javax.inject.Inject

class SearchAutocompleteActivity : BaseActivity(),
    SearchAutocompleteFragment.SearchAutocompleteHost {
    @Inject
    lateinit var navigation: AppNavigator

    private val searchFiltering = SearchFiltering()

    /**
     * Listener passed to the toolbar search field. Its callbacks use the injected navigation, so
     * they depend on injection in onCreate having run first.
     */
    private val searchListener =
        object : CustomSearchField.SearchListener {
            override fun onSearchSubmit(v: View, word: String) {
                navigation.openSearchWithLog(
                    this@SearchAutocompleteActivity,
                    word,
                    SearchOperationType.INPUT,
                    SearchViaLogData(SearchViaLogData.Pattern.KEYWORD)
                )
                AnalyticsManager.logEvent(
                    EventNameBuilder.buildEventNameWithOption("search", "keyword"),
                    Bundle().apply { putString("keyword", word) }
                )
            }

            override fun onQueryChanged(v: View, word: String) {
                val currentFragment = currentFragment
                // Only forward the query once the fragment has been resumed
                if (currentFragment != null && currentFragment is SearchAutocompleteFragment) {
                    // Text that arrives before the fragment's first onResume is dropped, not
                    // queued. Until then the fragment shows the list from its own empty-keyword
                    // load in onCreateView.
                    if (currentFragment.wasResumed()) {
                        currentFragment.search(word)
                    }
                }
            }

            override fun onFocusSearch(word: String) {}
        }

    /**
     * Runs only on a fresh create. It clears focus and refreshes the pane, but only when a toolbar
     * controller exists.
     */
    private fun updateToolbar() {
        if (toolbarController != null) {
            toolbarController!!.clearSearchFocus()
            toolbarController!!.refreshSearchPane()
        }
    }

    /**
     * Refills the search field with the keyword held in searchFiltering. It runs from setupToolbar
     * and again on every onResume.
     */
    private fun initSearchField() {
        setupSearchField(
            searchFiltering.keyword, getString(R.string.search_hint),
            false, false, searchListener, null
        )
    }

    override fun onResumeFragment() {
        if (toolbarController != null) {
            toolbarController!!.clearSearchFocus()
        }
    }

    override fun onPauseFragment() {
        if (toolbarController != null) {
            toolbarController!!.showSearchSuggestions()
        }
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        initSearchField()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Injection comes before the fragment is added, so navigation is set before any search
        // callback can fire.
        activityComponent.injectSearchAutocompleteActivity(this)
        if (savedInstanceState == null) {
            replaceFragment(SearchAutocompleteFragment.create())
            updateToolbar()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After a dialog closes, the screen is tracked again as "search_history", as in onResume.
        secondaryHelper.trackScreen("search_history")
    }

    override fun onResume() {
        super.onResume()
        initSearchField()
        invalidateOptionsMenu()
        secondaryHelper.trackScreen("search_history")
    }

    companion object {
        /**
         * Starts this screen with the intent built by BaseActivity.createIntent.
         */
        fun launch(context: Context) {
            context.startActivity(
                BaseActivity.createIntent(context, SearchAutocompleteActivity::class.java)
            )
        }
    }
}
