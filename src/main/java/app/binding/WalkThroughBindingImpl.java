/*
 * Binds the walk-through screen, mapping its nextMode flag onto the action button's label and the
 * title's visibility. setNextMode stores the flag, sets dirty bit 0 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, resolves the label from the
 * button's resources and applies both values.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingIds;

import in.thebase.base.start.R;

public class WalkThroughBindingImpl extends BaseWalkThroughBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public WalkThroughBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the action button, 2 the title, and 3 and
        // 4 the pager and indicator found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so only setNextMode and invalidateAll ever set
        // flags.
        return false;
    }

    @Override
    public void setNextMode(boolean nextMode) {
        this.nextMode = nextMode;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.nextMode);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean nextMode = this.nextMode;
        int titleVisibility = 0;
        String agreeButtonText = null;
        // Bit 0 marks a changed variable, bit 1 a full invalidation.
        long flags = dirtyFlags & 0x3L;
        if (flags != 0L) {
            if (flags != 0L)
                dirtyFlags |= nextMode ? 40L : 20L;

            // Resources are taken from the button itself, so this binding needs no separately held
            // Context for the lookup.
            Resources res = this.actionButton.getResources();
            // Example: nextMode true picks walk_through_next_button and hides the title; false
            // picks walk_through_agree_button and shows the title.
            agreeButtonText = res.getString(nextMode ? R.string.walk_through_next_button : R.string.walk_through_agree_button);
            titleVisibility = nextMode ? View.GONE : View.VISIBLE;
        }

        // With neither low bit set, agreeButtonText is still null and titleVisibility is 0, so the
        // views are left alone rather than cleared.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, agreeButtonText);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    private WalkThroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (PageIndicatorView) bindings[4], (ViewPager) bindings[3]);
        // The two bound views and the root have their tags cleared once mapped from slots 1, 2 and
        // 0.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nextMode == variableId) {
            // A null or non-Boolean variable fails the unboxing cast and throws; any other id
            // returns false.
            setNextMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
