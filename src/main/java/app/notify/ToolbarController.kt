/*
 * Binds a toolbar found in an activity, or passed in from a fragment, to a center SearchPane and a
 * row of right-side PaneButtons. The center pane shows a title, nothing, or a search field with
 * autocomplete. attachToolbar or attachToFragment must run first: it finds the views, subscribes
 * badge updates to event-bus counts, builds the panes and sets the tracking tags, and later calls
 * act only on what was found there. Search-field callbacks save submitted words to history and,
 * when asked, fetch autocomplete items on the io scheduler. Those items collect in searchItems and
 * are pushed into the field's adapter when the request completes. Bus and autocomplete
 * subscriptions share compositeDisposable, which clearToolbar and disposeSubscriptions empty.
 */
package app.notify

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout

import `in`.thebase.base.R
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchHistory
import `in`.thebase.base.view.widget.CustomSearchField

import io.reactivex.CompletableObserver

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

import app.analytics2.EventNameBuilder
import analytics.AnalyticsManager
import app.core.UnreadRoomCountTracker
import app.navigation.AppNavigator
import app.navigation3.AppNavigator as Navigation
import app.repository.SearchAutocompleteRepository
import app.repository.SearchHistoryRepository
import app.search.result.SearchListener
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.CountEvent
import app.deeplink.FormatUtils
import base.util.eventbus.AmountEvent
import base.util.eventbus.SharedFlowEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import search.OnItemRemovedListener
import search.SearchAutocompleteAdapterFactory
import annotations.Injectable

/**
 * Acts as the click listener for side panes added without their own listener, routing each click
 * by the pane tag.
 */
class ToolbarController(private var activity: AppCompatActivity) : View.OnClickListener {
    /**
     * The lateinit fields here and below are read without checks, so they must be assigned before
     * an attach call or a search callback uses them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: AppNavigator
    lateinit var navigation: Navigation
    lateinit var faClient: AnalyticsManager
    private var cartTrackingTag: String? = null
    private var searchTrackingTag: String? = null
    private var infoTrackingTag: String? = null
    private var appBar: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    private var searchPane: SearchPane? = null
    private var rightButtons: LinearLayout? = null
    /**
     * Null until setupPanes runs, and the add methods return early while it is null, so panes
     * added before attaching are dropped; clearToolbar resets it to an empty list rather than
     * null.
     */
    private var paneButtons: MutableList<PaneButton>? = null
    private var buttonLayoutParams: ViewGroup.LayoutParams? = null
    private var searchAutocompleteListener: SearchListener? = null
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var searchHistoryRepository: SearchHistoryRepository
    lateinit var searchAutocompleteRepository: SearchAutocompleteRepository
    /**
     * Holds only the items of the latest autocomplete request, because querySuggestions clears it
     * before each new request.
     */
    private val searchItems: MutableList<SearchAutocompleteItem> = ArrayList()
    /**
     * The latest autocomplete subscription, kept so the next query can remove it from
     * compositeDisposable.
     */
    private var suggestionDisposable: Disposable? = null
    lateinit var appDataManager: UnreadRoomCountTracker

    /**
     * Returns before any subscription or pane setup when the activity has no R.id.toolbar view.
     * appBar is only found here, so the elevation methods do nothing after a fragment attach
     * alone.
     */
    fun attachToolbar() {
        toolbar = activity.findViewById(R.id.toolbar)
        appBar = activity.findViewById(R.id.app_bar)
        activity.setSupportActionBar(toolbar ?: return)
        // Held in compositeDisposable, so disposeSubscriptions and clearToolbar end it.
        compositeDisposable.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is CountEvent) {
                        // A CountEvent's count goes to the INFO pane badge.
                        updatePaneCount(PaneType.INFO, event.count)
                    }
                })
        setupPanes()
        initTrackingTags()
        // Passed the activity's lifecycleScope instead of being added to compositeDisposable, so
        // disposeSubscriptions and clearToolbar do not stop it.
        SharedFlowEvent.subscribe(
            activity.lifecycleScope
        ) { event ->
            if (event is AmountEvent) {
                // An AmountEvent's amount goes to the CART pane badge.
                updatePaneCount(PaneType.CART, event.amount)
            }
        }
    }

    /**
     * Swaps in the fragment's host activity and the given toolbar without calling
     * setSupportActionBar or looking up appBar. The cast throws if the fragment has no host or the
     * host is not an AppCompatActivity. No cart AmountEvent subscription is made on this path.
     */
    @Injectable
    fun attachToFragment(fragment: Fragment, toolbar: Toolbar) {
        activity = fragment.activity as AppCompatActivity
        this.toolbar = toolbar

        compositeDisposable.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is CountEvent) {
                        updatePaneCount(PaneType.INFO, event.count)
                    }
                })
        setupPanes()
        initTrackingTags()
    }

    /**
     * clear disposes every subscription in the bag but leaves the bag usable, so a later attach
     * can add to it again.
     */
    fun disposeSubscriptions() {
        compositeDisposable.clear()
    }

    /**
     * Requests focus on the search field through SearchPane.showSearchHistory.
     */
    fun clearSearchFocus() {
        if (searchPane != null) {
            searchPane!!.showSearchHistory()
        }
    }

    /**
     * Uses the R.dimen.appbar_elevation size, converted to pixels, as the elevation.
     */
    fun setAppBarElevation(context: Context) {
        if (appBar != null) {
            appBar!!.setElevation(context.getResources()
                .getDimensionPixelSize(R.dimen.appbar_elevation).toFloat())
        }
    }

    /**
     * Only the first button of the given type gets the count, because the loop breaks there; with
     * no match nothing changes. For example, updatePaneCount(PaneType.INFO, 4) shows 4 on the
     * first INFO pane.
     */
    fun updatePaneCount(type: PaneType, num: Int) {
        if (paneButtons == null || paneButtons!!.isEmpty()) {
            return
        }
        if (paneButtons != null) {
            for (button in paneButtons!!) {
                if (type == button.paneType) {
                    button.setBadgeCount(num)
                    break
                }
            }
        }
    }

    fun setToolbarVisible(isHide: Boolean) {
        if (toolbar != null) {
            // GONE also frees the toolbar's space in the layout, unlike INVISIBLE.
            if (isHide) {
                toolbar!!.setVisibility(View.GONE)
            } else {
                toolbar!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Only applies the search field's hint color through SearchPane.hideSearchHistory.
     */
    fun refreshSearchPane() {
        if (searchPane != null) {
            searchPane!!.hideSearchHistory()
        }
    }

    /**
     * A null listener removes any earlier navigation click handler.
     */
    fun setNavigationIcon(res: Int, listener: View.OnClickListener?) {
        if (toolbar != null) {
            toolbar!!.setNavigationIcon(res)
        }
        if (toolbar != null) {
            toolbar!!.setNavigationOnClickListener(listener)
        }
    }

    fun showSearch(
        keyword: String?,
        hint: String?,
        isSpecialSearchView: Boolean,
        shouldQuerySuggestions: Boolean,
        listener: CustomSearchField.SearchListener?,
        onSearchAutocompleteClickedListener: SearchListener?
    ) {
        // Stored before the field is shown because bindSearchAdapter hands this listener to the
        // adapter it creates on the first completed query.
        searchAutocompleteListener = onSearchAutocompleteClickedListener
        if (searchPane != null) {
            searchPane!!.showSearchField(
                keyword,
                hint,
                isSpecialSearchView,
                object : CustomSearchField.SearchListener {
                    // Saves the word under the screen name of the current activity class. The
                    // save's completion and error are ignored, and the caller's listener runs at
                    // once without waiting for it.
                    override fun onSearchSubmit(string: View, word: String) {
                        val sName: String? = ScreenNames.getScreenName(
                            activity.javaClass
                        )
                        searchHistoryRepository.saveSearchHistory(
                            sName, SearchHistory(
                                word
                            )
                        ).subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onComplete() {}
                            override fun onError(e: Throwable) {}
                        })
                        listener?.onSearchSubmit(string, word)
                    }

                    // Queries suggestions for the focused text only when the caller asked for
                    // them, then forwards the event.
                    override fun onFocusSearch(word: String) {
                        if (shouldQuerySuggestions) {
                            querySuggestions(word)
                        }
                        listener?.onFocusSearch(word)
                    }

                    // Each text change starts a new request that replaces the earlier one.
                    override fun onQueryChanged(v: View, word: String) {
                        if (shouldQuerySuggestions) {
                            querySuggestions(word)
                        }
                        listener?.onQueryChanged(v, word)
                    }
                })
        }
    }

    fun showSearchHint(listener: View.OnClickListener?) {
        val density = activity.getResources().getDisplayMetrics().density
        // Converts 16dp to pixels with rounding: at density 2.625, 16 * 2.625 + 0.5 = 42.5, which
        // truncates to 42.
        val padding = (16 * density + 0.5f).toInt()
        if (searchPane != null) {
            searchPane!!.showSearchWithHint(
                padding,
                activity.getString(R.string.search_hint),
                listener
            )
        }
    }

    /**
     * Only reapplies the search field's text color through SearchPane.clearSearchText.
     */
    fun resetSearch() {
        if (searchPane != null) {
            searchPane!!.clearSearchText()
        }
    }

    fun setTitleRes(titleRes: Int) {
        setTitleText(activity.getString(titleRes))
    }

    /**
     * A null or empty title hides the title, icon and search field (TYPE_EMPTY); otherwise the
     * title view is shown with the text.
     */
    fun setTitleText(title: CharSequence?) {
        if (searchPane != null) {
            searchPane!!.showTitle(title?.toString())
        }
    }

    fun applyDefaultBackground() {
        if (toolbar != null) {
            toolbar!!.setBackgroundResource(R.color.toolbar_background)
        }
    }

    fun addView(view: View) {
        addViewWithParams(view, null)
    }

    /**
     * Wraps the view as a CUSTOM pane. It is inserted at index 0, so the latest addition comes
     * first in the row. It uses the shared square icon params when none are given. The badge
     * refresh does nothing for CUSTOM panes.
     */
    fun addViewWithParams(view: View, layoutParams: LinearLayout.LayoutParams?) {
        if (paneButtons == null) {
            return
        }
        val pane = PaneButton(PaneType.CUSTOM, view)
        if (paneButtons != null) {
            paneButtons!!.add(pane)
        }
        view.setTag(PaneType.CUSTOM.name)
        updatePaneBadges(pane)
        if (rightButtons != null) {
            rightButtons!!.addView(view, 0, layoutParams ?: buttonLayoutParams)
        }
    }

    override fun onClick(v: View) {
        // Expects a String tag; fromName maps it back to a type, and a tag matching no paneName
        // lands in the else branch as UNKNOWN.
        when (PaneType.fromName(v.getTag() as String)) {
            PaneType.CART -> {
                navigation.openSignIn(activity)
                // The tracking tags stay null until initTrackingTags runs during an attach.
                if (cartTrackingTag != null) {
                    AnalyticsManager.logEvent(cartTrackingTag!!)
                }
            }
            PaneType.INFO -> {
                navigation.openSubscription(activity)
                if (infoTrackingTag != null) {
                    AnalyticsManager.logEvent(infoTrackingTag!!)
                }
            }
            PaneType.HELP_COUPON -> {
                navigation.openMallDirectory(activity)
            }
            PaneType.SHARE ->
                AppLog.logInfo("no event share button clicked...")
            // SORT clicks do nothing here; SETTINGS, CUSTOM and UNKNOWN fall to the else log.
            PaneType.SORT -> {}
            PaneType.NON -> AppLog.logInfo("no button clicked...")
            else -> AppLog.logDebug(
                "set unknown view clicked : %s",
                PaneType.fromName(v.getTag() as String).name
            )
        }
    }

    fun addSidePane(type: PaneType) {
        addSidePaneWithListener(type)
    }

    /**
     * Inflates the side pane with no parent; its layout params are supplied when it is added to
     * rightButtons. The paneName tag lets onClick recover the type. Badge counts are loaded at
     * once from appDataManager.
     */
    fun addSidePaneWithListener(type: PaneType, listener: View.OnClickListener? = null) {
        if (paneButtons == null) {
            return
        }
        val container =
            LayoutInflater.from(activity).inflate(R.layout.view_toolbar_side_pane, null)
        val pane = PaneButton(type, container)
        if (paneButtons != null) {
            paneButtons!!.add(pane)
        }
        container.setTag(type.paneName)
        container.setOnClickListener(listener ?: this)
        updatePaneBadges(pane)
        if (rightButtons != null) {
            rightButtons!!.addView(container, 0, buttonLayoutParams)
        }
    }

    /**
     * Clearing the bag also stops the CountEvent subscription, so INFO badges stop updating until
     * the next attach. The search pane and its views stay in place, with only the title and icon
     * cleared.
     */
    fun clearToolbar() {
        compositeDisposable.clear()
        if (toolbar != null) {
            toolbar!!.setNavigationIcon(null)
        }
        if (toolbar != null) {
            toolbar!!.setNavigationOnClickListener(null)
        }
        if (searchPane != null) {
            searchPane!!.clearTitle()
        }
        // A new empty list, not null, so add calls after clearing still work.
        paneButtons = ArrayList()
        if (rightButtons != null) {
            rightButtons!!.removeAllViews()
        }
    }

    fun resetAppBarElevation() {
        if (appBar != null) {
            appBar!!.setElevation(0f)
        }
    }

    /**
     * Hides the keyboard and clears the search field's focus through SearchPane.clearSearchField.
     */
    fun showSearchSuggestions() {
        if (searchPane != null) {
            searchPane!!.clearSearchField()
        }
    }

    /**
     * Scroll flag 0 stops the toolbar from scrolling with content in the AppBarLayout; the cast
     * needs the toolbar's params to be AppBarLayout.LayoutParams.
     */
    fun clearScrollFlags() {
        (toolbar?.getLayoutParams() as AppBarLayout.LayoutParams).setScrollFlags(0)
    }

    /**
     * Rebuilt on every attach from fixed action, target and option strings.
     */
    private fun initTrackingTags() {
        cartTrackingTag =
            EventNameBuilder.buildEventNameWithOption("tap", "moveCart", "navibar")
        searchTrackingTag =
            EventNameBuilder.buildEventNameWithOption("tap", "search", "navibar")
        infoTrackingTag =
            EventNameBuilder.buildEventNameWithOption("tap", "news", "navibar")
    }

    /**
     * Pulls the current count when a pane is added; later changes arrive through updatePaneCount.
     */
    private fun updateCartBadge(views: PaneButton) {
        if (views.paneType != PaneType.CART) {
            return
        }
        views.setBadgeCount(appDataManager.getUnreadMessageCount())
    }

    private fun updateInfoBadge(views: PaneButton) {
        if (views.paneType != PaneType.INFO) {
            return
        }
        views.setBadgeCount(appDataManager.getUnreadNoticeCount())
    }

    /**
     * Each helper returns unless the type matches, so at most one count source applies to a pane.
     */
    private fun updatePaneBadges(views: PaneButton) {
        updateCartBadge(views)
        updateInfoBadge(views)
    }

    /**
     * Without an R.id.pane_center view, searchPane stays null and every search and title method
     * does nothing.
     */
    private fun setupPanes() {
        val centerPane = if (toolbar != null) toolbar!!.findViewById<View>(R.id.pane_center) else null
        searchPane = if (centerPane != null) SearchPane(centerPane) else null
        paneButtons = ArrayList()
        rightButtons =
            if (toolbar != null) toolbar!!.findViewById(R.id.pane_right_buttons) else null
        // Panes left by an earlier controller on this toolbar (an activity that sets its layout
        // before BaseActivity.onCreate injects a new one) would stand twice.
        rightButtons?.removeAllViews()
        // A square size taken from R.dimen.toolbar_right_icon_size, shared by side panes and
        // custom views without params.
        val size = this.activity.getResources().getDimensionPixelSize(R.dimen.toolbar_right_icon_size)
        buttonLayoutParams = LinearLayout.LayoutParams(size, size)
    }

    private fun refreshSearchAdapter() {
        bindSearchAdapter(
            activity,
            navigator,
            searchHistoryRepository,
            faClient,
            searchItems
        )
    }

    private fun logThrowable(throwable: Throwable) {
        AppLog.logFatal(throwable)
    }

    private fun appendResults(items: List<SearchAutocompleteItem>) {
        searchItems.addAll(items)
    }

    /**
     * Results arrive on the main thread and are appended per emission; the adapter is updated only
     * in onComplete. An error skips that step, leaving the previous suggestions shown.
     */
    private fun querySuggestions(s: String?) {
        // Removing the earlier autocomplete request from the bag disposes it, so its late results
        // never mix with this query's. Other subscriptions in the bag keep running.
        suggestionDisposable?.let { compositeDisposable.remove(it) }
        // Cleared before the new request so items from the replaced request do not carry over.
        searchItems.clear()
        val disposable: Disposable =
            searchAutocompleteRepository.searchAutocomplete(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { r: List<SearchAutocompleteItem> ->
                        appendResults(
                            r
                        )
                    },
                    Consumer { t: Throwable -> logThrowable(t) },
                    { refreshSearchAdapter() })
        suggestionDisposable = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * Creates the adapter on the first completed query. Later queries reuse the existing one:
     * clear, add the new items, then filter with an empty string so the list is refiltered against
     * the new contents.
     */
    private fun bindSearchAdapter(
        context: Context, navigator: AppNavigator,
        searchHistoryRepository: SearchHistoryRepository,
        faClient: AnalyticsManager, items: List<SearchAutocompleteItem>,
    ) {
        val adapter = if (searchPane != null) searchPane!!
            .getSearchHistoryAdapter() else null
        if (adapter == null) {
            searchPane?.setSearchHistory(
                SearchAutocompleteAdapterFactory.createAdapter(
                    context, navigator, faClient,
                    searchHistoryRepository, items, object : OnItemRemovedListener {
                        // When an item is removed, the query reruns with the pane's stored
                        // keyword, which is the last keyword passed in or, in special search mode,
                        // the text saved on losing focus.
                        override fun onItemRemoved() {
                            if (searchPane != null) {
                                querySuggestions(searchPane!!.searchKeyword)
                            }
                        }
                    }, searchAutocompleteListener)
            )
        } else {
            adapter.clear()
            adapter.addAll(items)
            adapter.filter.filter("")
        }
    }

    /**
     * resId defaults to -1 for CUSTOM, NON and UNKNOWN, which PaneButton never uses as an icon for
     * CUSTOM or NON.
     */
    enum class PaneType(val paneName: String, val resId: Int = -1) {
        CART("cart", R.drawable.ic_tool_cart),
        SHARE("share", R.drawable.ic_tool_share), INFO("info", R.drawable.ic_tool_oshirase), SORT(
            "sort",
            R.drawable.ic_tool_sort
        ),
        SETTINGS("settings", R.drawable.ic_tool_dots), HELP_COUPON(
            "help_coupon",
            R.drawable.ic_tool_help
        ),
        CUSTOM("custom"), NON("non"), UNKNOWN("");

        companion object {
            /**
             * A case-sensitive linear match on paneName; any unmatched name returns UNKNOWN
             * instead of throwing.
             */
            fun fromName(name: String): PaneType {
                for (paneType in entries) if (paneType.paneName == name) return paneType
                return UNKNOWN
            }
        }
    }

    /**
     * Finds the title, icon and search views once from the center pane and switches which one is
     * shown.
     */
    private class SearchPane(pane: View) {
        private val iconView: ImageView
        private val titleView: TextView?
        private val searchField: CustomSearchField?

        var searchKeyword: String? = ""
            private set
        private var specialSearch = false

        init {
            titleView = pane.findViewById(R.id.text_title)
            iconView = pane.findViewById(R.id.img_title)
            searchField = pane.findViewById(R.id.search_view)
        }

        /**
         * Shows only the target view. 0 means the title, TYPE_IMAGE the icon and TYPE_SEARCH the
         * field; TYPE_EMPTY matches none and hides all three. Each view that is not the target is
         * hidden and cleared. For example, TYPE_SEARCH empties and hides the title, removes the
         * icon drawable and shows the field. Hiding the field also detaches its search listener.
         */
        private fun applyVisibility(showTarget: Int) {
            if (showTarget == 0) {
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE)
                }
            } else {
                if (titleView != null) {
                    titleView.setVisibility(View.GONE)
                }
                if (titleView != null) {
                    titleView.setText(null)
                }
            }
            if (TYPE_IMAGE == showTarget) {
                iconView.setVisibility(View.VISIBLE)
            } else {
                iconView.setVisibility(View.GONE)
                iconView.setImageDrawable(null)
            }
            if (TYPE_SEARCH == showTarget) {
                if (searchField != null) {
                    searchField.setVisibility(View.VISIBLE)
                }
            } else {
                if (searchField != null) {
                    searchField.setVisibility(View.GONE)
                }
                if (searchField != null) {
                    searchField.setOnSearchListener(null)
                }
            }
        }

        fun clearTitle() {
            if (titleView != null) {
                titleView.setText(null)
            }
            iconView.setImageDrawable(null)
        }

        fun clearSearchField() {
            if (searchField != null) {
                searchField.hideKeyboardAndClearFocus()
            }
        }

        /**
         * Returns null when there is no field or the field's adapter is not an ArrayAdapter, which
         * makes bindSearchAdapter create a new one.
         */
        fun getSearchHistoryAdapter(): ArrayAdapter<SearchAutocompleteItem>? {
            val adapter = if (searchField != null) searchField.getSearchHistoryAdapter() else null
            return adapter as? ArrayAdapter<SearchAutocompleteItem>
        }

        fun showSearchHistory() {
            if (searchField != null) {
                searchField.requestSearchFocus()
            }
        }

        fun hideSearchHistory() {
            if (searchField != null) {
                searchField.applyHintColor()
            }
        }

        fun showSearchField(
            keyword: String?,
            hint: String?,
            isSpecialSearchView: Boolean,
            listener: CustomSearchField.SearchListener
        ) {
            applyVisibility(TYPE_SEARCH)
            // Stored even in special mode, where the field itself starts empty, so the focus
            // listener can restore the keyword.
            searchKeyword = keyword
            specialSearch = isSpecialSearchView
            if (searchField != null) {
                searchField.setText(if (isSpecialSearchView) "" else keyword)
            }
            if (searchField != null) {
                searchField.setFocusable(true)
            }
            if (hint != null && searchField != null) {
                searchField.setHint(hint)
            }
            if (searchField != null) {
                searchField.setOnSearchListener(listener)
            }
            // A preset keyword means a search is already shown, so the keyboard is hidden and
            // focus dropped.
            if (!TextUtils.isEmpty(keyword) && searchField != null) {
                searchField.hideKeyboardAndClearFocus()
            }
            if (isSpecialSearchView && searchField != null) {
                // Restore the keyword while focused, clear the field otherwise
                searchField.setOnFocusListener { isFocus ->
                    if (isFocus) {
                        searchField.setText(searchKeyword)
                    } else {
                        // Saves what was typed before clearing, so focusing again restores it and
                        // a removed-item requery uses it.
                        searchKeyword = searchField.getText()
                        searchField.setText("")
                    }
                }
            }
        }

        /**
         * Pads only the start side. It leaves searchKeyword and the search listener unset, and
         * sets a click listener only when one is given.
         */
        fun showSearchWithHint(padding: Int, hint: String, listener: View.OnClickListener?) {
            applyVisibility(TYPE_SEARCH)
            if (searchField != null) {
                searchField.setPadding(padding, 0, 0, 0)
            }
            if (searchField != null) {
                searchField.setHint(hint)
            }
            if (listener != null && searchField != null) {
                searchField.setOnClickListener(listener)
            }
        }

        fun setSearchHistory(adapter: ArrayAdapter<SearchAutocompleteItem>) {
            if (searchField != null) {
                searchField.setSearchHistory(adapter)
            }
        }

        /**
         * Chooses TYPE_EMPTY for a null or empty title and 0, the title slot, otherwise.
         */
        fun showTitle(title: String?) {
            if (TextUtils.isEmpty(title)) {
                applyVisibility(TYPE_EMPTY)
            } else {
                applyVisibility(0)
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
        }

        fun clearSearchText() {
            if (searchField != null) {
                searchField.applyTextColor()
            }
        }

        companion object {
            /**
             * The title slot is 0, which has no constant of its own.
             */
            private const val TYPE_EMPTY: Int = -1
            private const val TYPE_IMAGE: Int = 1
            private const val TYPE_SEARCH: Int = 2
        }
    }

    /**
     * Looks up the icon and badge views for every type except NON and CUSTOM, so setBadgeCount
     * does nothing on those two. NON panes are hidden.
     */
    private class PaneButton(type: PaneType, pane: View) {
        val paneType: PaneType
        private var iconView: ImageView? = null
        private var badgeText: TextView? = null
        private var badgeView: View? = null

        init {
            paneType = type

            if (type === PaneType.NON) {
                pane.setVisibility(View.GONE)
            }
            if (type !== PaneType.NON && type !== PaneType.CUSTOM) {
                iconView = pane.findViewById(R.id.img_btn)
                badgeText = pane.findViewById(R.id.txt_badge)
                badgeView = pane.findViewById(R.id.badge)
                applyIcon(type)
            }
        }

        private fun applyIcon(type: PaneType) {
            if (iconView != null) {
                iconView!!.setImageResource(type.resId)
            }
        }

        /**
         * Three states: 0 hides both badge views; a negative count shows only the dot view with
         * empty text; a positive count shows the number from FormatUtils.formatCompactInt and
         * hides the dot. For example, setBadgeCount(-1) shows a dot with no number.
         */
        fun setBadgeCount(count: Int) {
            if (count == 0) {
                if (badgeText != null) {
                    badgeText!!.setVisibility(View.GONE)
                }
                if (badgeView != null) {
                    badgeView!!.setVisibility(View.GONE)
                }
            } else if (count < 0) {
                //show dot
                if (badgeText != null) {
                    badgeText!!.setVisibility(View.GONE)
                }
                if (badgeText != null) {
                    badgeText!!.setText("")
                }
                if (badgeView != null) {
                    badgeView!!.setVisibility(View.VISIBLE)
                }
            } else {
                val c = FormatUtils.formatCompactInt(count)
                if (badgeText != null) {
                    badgeText!!.setVisibility(View.VISIBLE)
                }
                if (badgeText != null) {
                    badgeText!!.setText(c)
                }
                if (badgeView != null) {
                    badgeView!!.setVisibility(View.GONE)
                }
            }
        }
    }
}
