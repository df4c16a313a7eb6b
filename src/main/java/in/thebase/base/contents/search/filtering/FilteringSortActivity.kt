/*
 * Lets the user choose a sort order. The SearchFiltering from the intent is passed to
 * FilteringSortFragment, and the SearchSortType it reports through onSortClick is returned as a
 * RESULT_OK result, after which the screen finishes. Callers start it with launch or start and
 * read the answer with readResult.
 */
package `in`.thebase.base.contents.search.filtering

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.view.activity.BaseActivity

class FilteringSortActivity : BaseActivity(), FilteringSortFragment.OnSortClickListener {

    /**
     * Set from the intent only and not saved, and it may stay null, in which case null is passed
     * to the fragment.
     */
    private var filtering: SearchFiltering? = null

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)

        if (intent.extras != null) {
            filtering = intent.extras?.getParcelable(KEY_SEARCH_FILTERING)
        }

        // The fragment is added only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(FilteringSortFragment.newInstance(filtering))
        }
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        secondaryHelper.trackScreen("search_sort")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Analytics
        secondaryHelper.trackScreen("search_sort")
    }

    // endregion

    // region Toolbar

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)

        toolbarManager.setTitleRes(R.string.search_filtering_sort_title)
    }

    // endregion

    override fun onSortClick(sort: SearchSortType) {
        // The sort is stored as a Serializable extra, which is why readResult uses
        // getSerializableExtra.
        val resultIntent = Intent().apply {
            putExtra(RESULT_SORT, sort)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        /**
         * Public, because FilteringActivity matches on it when the sort result comes back.
         */
        const val REQUEST_CODE = 102

        @JvmStatic
        private val KEY_SEARCH_FILTERING = "key_search_filtering"

        @JvmStatic
        private val RESULT_SORT = "result_sort"

        fun launch(activity: Activity, searchFiltering: SearchFiltering) {
            val intent = createIntent(activity, FilteringSortActivity::class.java).apply {
                putExtra(KEY_SEARCH_FILTERING, searchFiltering)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Reads the Serializable extra written by onSortClick and casts it to SearchSortType.
         */
        fun readResult(intent: Intent): SearchSortType {
            return intent.getSerializableExtra(RESULT_SORT) as SearchSortType
        }

        /**
         * Does the same as launch and adds a JVM static entry point.
         */
        @JvmStatic
        fun start(activity: Activity, filtering: SearchFiltering) {
            launch(activity, filtering)
        }

    }
}
