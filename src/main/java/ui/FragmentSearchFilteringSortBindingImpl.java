/*
 * Binds a frame-layout root and a RecyclerView, with one SearchSortSection variable under
 * BR.viewModel. One observed-field slot is declared. A whole-object change reported for slot 0
 * sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. executeBindings resets the flags to
 * zero and writes nothing to the views.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;
import search2.SearchSortSection;

public class FragmentSearchFilteringSortBindingImpl extends FragmentSearchFilteringSortBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler has an id mapping, to slot 1. Slot 0 is the root frame, so mapBindings
        // is asked for two slots.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * A value of -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchFilteringSortBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSearchFilteringSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit replaces whatever was pending. For example, flags of 1
                // become 2 rather than 3.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SearchSortSection section) {
        // Stores the section in the parent's viewModel field only.
        this.viewModel = section;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast expects slot 0 to hold a SearchSortSection; an object of any other type
                // throws ClassCastException here.
                return onListChanged((SearchSortSection) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(SearchSortSection SectionViewModel, int fieldId) {
        // Whole-object notifications (BR._all) set bit 0 and return true. Notifications for a
        // specific property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. A null variable is still accepted and stored.
        if (BR.viewModel == variableId) {
            setViewModel((SearchSortSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
