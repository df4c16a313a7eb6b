/*
 * Binds search_result_activity with view binding rather than data binding, so it declares no
 * variables. inflate builds the layout and optionally attaches it, then bind looks up six required
 * child views by id and wraps the toolbar child in its own ToolbarBinding. It returns a holder
 * whose fields are all final. If any required view is absent, binding stops with a
 * NullPointerException that names the missing resource, so callers get either a complete binding
 * or an exception.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.thebase.base.R;
import androidx.viewbinding.ViewBindings;

public final class SearchResultActivityBinding {

    /**
     * Kept private and reached through getRoot; bind fills it by casting the root view to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View navigationBarBorder;

    @NonNull
    public final LinearLayout paneTabBadge;

    @NonNull
    public final ViewPager searchResultPager;

    @NonNull
    public final TabLayout searchResultTabs;

    /**
     * Nested binding built by ToolbarBinding.bind from the view with id toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    private SearchResultActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull View navigationBarBorder, @NonNull LinearLayout paneTabBadge,
            @NonNull ViewPager searchResultPager, @NonNull TabLayout searchResultTabs,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navigationBarBorder = navigationBarBorder;
        this.paneTabBadge = paneTabBadge;
        this.searchResultPager = searchResultPager;
        this.searchResultTabs = searchResultTabs;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and adds the view by hand, so root is the inflated layout
        // itself rather than the parent, which is what bind needs. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.search_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the first view that
        // was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below, and only a run
        // where every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.navigation_bar_border;
            View navigationBarBorder = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarBorder == null) {
                break missingId;
            }

            id = R.id.pane_tab_badge;
            LinearLayout paneTabBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paneTabBadge == null) {
                break missingId;
            }

            id = R.id.search_result_pager;
            ViewPager searchResultPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (searchResultPager == null) {
                break missingId;
            }

            id = R.id.search_result_tabs;
            TabLayout searchResultTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchResultTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than used
            // directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // The cast requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new SearchResultActivityBinding((CoordinatorLayout) rootView, appBar,
                    navigationBarBorder, paneTabBadge, searchResultPager, searchResultTabs,
                    toolbarBinding);
        }
        // Example: if search_result_tabs is absent, id still equals R.id.search_result_tabs, and
        // getResourceName gives a name of the form package:id/search_result_tabs for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
