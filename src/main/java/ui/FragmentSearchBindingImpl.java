/*
 * Binds a coordinator layout that holds an app bar with a toolbar, tabs, a tab-badge pane, a view
 * pager, a border view and an included shadow layout. A nine-slot mapping fills the parent's
 * fields, plus the coordinator root, the badge frame and the included binding at slot 4, which is
 * registered as a contained child. Pending checks, invalidation and execution each also reach that
 * child, so rebinding this layout also rebinds the included one. No variables are bound and no
 * fields are observed.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.thebase.base.R;

public class FragmentSearchBindingImpl extends ViewPagerTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    @NonNull
    private final FrameLayout badgeFrame;

    /**
     * Child binding for the view_toolbar_shadow include declared in the static block, built by
     * mapBindings into slot 4. hasPendingBindings and invalidateAll call it without a null check.
     */
    private final AbstractBinding tabBadgeBinding;

    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the toolbar) arrives as a plain View. When it is present it is wrapped with
        // ToolbarBinding.bind; otherwise null is passed to the parent.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (View) bindings[8]
                , (ViewPager) bindings[7]
                , (LinearLayout) bindings[6]
                , (TabLayout) bindings[5]
                , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null);
        this.appBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.badgeFrame = (FrameLayout) bindings[2];
        this.badgeFrame.setTag(null);
        this.tabBadgeBinding = (AbstractBinding) bindings[4];
        // Registers the include as a contained binding, so that it is treated as part of this
        // binding rather than standing alone.
        setContainedBinding(this.tabBadgeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, pending work in the included binding makes
        // the whole layout pending.
        if (tabBadgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        tabBadgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding's own flag is cleared first, and then the included binding's pending work
        // runs straight away in the same pass.
        ViewDataBinding.executeBindingsOn(tabBadgeBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2 (the badge frame) holds one include: the view_toolbar_shadow layout is bound into
        // slot 4, which becomes tabBadgeBinding.
        sIncludes.setIncludes(2, new String[] {"view_toolbar_shadow"},
                new int[] {4},
                new int[] {R.layout.view_toolbar_shadow});
        // Views found by id go to fixed slots: toolbar 3, tabs 5, badge pane 6, pager 7 and border
        // 8. Slots 0 to 2 are filled from the views' binding tags, which gives nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.pane_tab_badge, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.navigation_bar_border, 8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
