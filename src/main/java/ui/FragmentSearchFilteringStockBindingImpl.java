/*
 * Binds a frame-layout root and a RecyclerView, with one StockFilteringSection variable under
 * BR.viewModel. Field slot 0 stands for the view model: a BR._all change sets bit 0 of
 * mDirtyFlags, and invalidateAll sets bit 1. executeBindings copies the flags under the lock and
 * clears them, and it writes no view properties.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import binding.BR;
import search2.StockFilteringSection;

public class FragmentSearchFilteringStockBindingImpl extends FragmentSearchFilteringStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler id maps to slot 1, and the root frame takes slot 0 from its tag, which
        // makes two slots in total.
        sViewsWithIds.put(R.id.recycler, 1);
    }
    // views
    @NonNull
    private final FrameLayout frameRoot;
    // state fields
    private long mDirtyFlags = -1L;

    public FragmentSearchFilteringStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFilteringStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is declared, which matches the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, replacing any pending view-model bit. For example, flags of 0x1 become
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(StockFilteringSection ViewModel, int fieldId) {
        // Only BR._all marks bit 0 and returns true. Any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StockFilteringSection) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StockFilteringSection ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one synchronized block. A change that arrives
        // after this block therefore sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((StockFilteringSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
