/*
 * Runs the search-filter screen: it reads a SearchFiltering and a top-category flag from the
 * launching intent and shows them in SearchFilteringFragment. It also receives results from the
 * mall category, sort and stock sub-screens. Each of those results goes by request code to the
 * current fragment, which must be a SearchFilteringFragment. The screen ends when a
 * SearchFilteringEvent arrives on the bus while it is resumed, and that event's filtering becomes
 * the result. Only filtering is kept across recreation; the top-category flag comes from the
 * intent each time.
 */
package `in`.thebase.base.contents.search.filtering

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.deeplink.EventBusHelper
import app.notify.ToolbarController
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.view.activity.BaseActivity
import org.greenrobot.eventbus.ThreadMode
import annotations.Injectable
import `in`.thebase.base.contents.search.filtering.SearchFilteringFragment

/**
 * Hosts SearchFilteringFragment and hands the chosen SearchFiltering back to the caller of start() as a
 * RESULT_OK result, read with readResult.
 */
class FilteringActivity : BaseActivity() {

    /**
     * Starts from the intent extra and is replaced by the saved copy on recreation; while it is
     * null, no fragment is added.
     */
    private var filtering: SearchFiltering? = null
    /**
     * Read only from the intent and never put into the saved state, so it defaults to false when
     * the intent lacks it.
     */
    private var topCategoryFix = false

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)

        if (intent.extras != null) {
            filtering = intent.extras?.getParcelable(EXTRA_FILTERING)
            topCategoryFix = intent.extras?.getBoolean(EXTRA_IS_TOP_CATEGORY_FIX) ?: false
        }

        // The saved copy runs after the intent read, so on recreation it wins over the intent
        // value.
        savedInstanceState?.let {
            filtering = it.getParcelable(KEY_FILTERING)
        }

        // The fragment is added only on first creation, and only when filtering is non-null.
        if (savedInstanceState == null) {
            filtering?.let {
                replaceFragment(SearchFilteringFragment.newInstance(it, topCategoryFix))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current filtering under KEY_FILTERING so that onCreate can restore it after
        // recreation.
        outState.putParcelable(KEY_FILTERING, filtering)

        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        secondaryHelper.trackScreen("search_filter")
    }

    /**
     * Tracks the same screen name as onResume whenever a dialog shown over this screen is
     * dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Analytics
        secondaryHelper.trackScreen("search_filter")
    }

    // endregion

    // region Toolbar

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)

        toolbarManager.setTitleRes(R.string.search_filtering_title)
    }

    // endregion

    // region Bus event handler

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFilteringEvent(event: EventBusHelper.SearchFilteringEvent) {
        // Events that arrive while this screen is not resumed are ignored, so only the foreground
        // instance sets a result and finishes.
        if (resumed) {
            val resultIntent = Intent().apply {
                putExtra(RESULT_FILTERING, event.searchFiltering)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    // endregion

    // region OnActivityResult

    @Injectable
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The mall category result is used only with RESULT_OK, while the sort and stock results
        // only need a non-null data intent. super runs after this dispatch.
        when (requestCode) {
            FilteringMallCategoryActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val category = FilteringMallCategoryActivity
                            .readResult(data)
                    if (category != null) {
                        // The cast throws if the current fragment is not a SearchFilteringFragment.
                        var fragment = currentFragment as SearchFilteringFragment
                        fragment.onSelectedFilteringMallCategoryEvent(category)
                    }
                }
            }

            FilteringSortActivity.REQUEST_CODE -> {
                if (data != null) {
                    val sort = FilteringSortActivity.readResult(data)
                    if (sort != null) {
                        var fragment = currentFragment as SearchFilteringFragment
                        fragment.onSelectedFilteringSortEvent(sort)
                    }
                }
            }

            FilteringStockActivity.REQUEST_CODE -> {
                if (data != null) {
                    val type = FilteringStockActivity.readResult(data)
                    if (type != null) {
                        var fragment = currentFragment as SearchFilteringFragment
                        fragment.onSelectedFilteringStockEvent(type)
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    // endregion

    companion object {

        /**
         * Private, so callers start this screen through start() and don't match on the code
         * themselves.
         */
        @JvmStatic
        private val REQUEST_CODE = 100

        @JvmStatic
        private val EXTRA_FILTERING = "extra_filtering"

        @JvmStatic
        private val EXTRA_IS_TOP_CATEGORY_FIX = "is_top_category_fix"

        @JvmStatic
        private val RESULT_FILTERING = "result_filtering"

        @JvmStatic
        private val KEY_FILTERING = "key_filtering"

        /**
         * For example, start(activity, filtering, true) puts both extras and starts this screen
         * with request code 100 for the calling activity.
         */
        fun start(activity: Activity, searchFiltering: SearchFiltering, isTopCategoryFix: Boolean) {
            val intent = createIntent(activity, FilteringActivity::class.java).apply {
                putExtra(EXTRA_FILTERING, searchFiltering)
                putExtra(EXTRA_IS_TOP_CATEGORY_FIX, isTopCategoryFix)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Reads the extra written in onSelectedFilteringEvent and returns null when it is absent.
         */
        fun readResult(intent: Intent): SearchFiltering? {
            return intent.getParcelableExtra(RESULT_FILTERING)
        }
    }
}
