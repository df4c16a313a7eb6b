/*
 * Binds a frame-layout root and a RecyclerView, and accepts one CategoryFilterListViewModel
 * variable under BR.viewModel. The parent is told there is one observed-field slot. onFieldChange
 * treats slot 0 as the view model and turns a whole-object change into bit 0 of dirtyFlags, while
 * invalidateAll sets bit 1 instead. executeBindings clears all the bits and writes no view
 * properties.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;
import search2.CategoryFilterListViewModel;

public class FragmentSearchFilteringMallCategoryBindingImpl extends SearchFilteringMallCategoryBinding {

    // Binding root view
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Bit 0 marks a view-model change and bit 1 marks full invalidation. The starting value of -1
     * sets every bit, so the binding is pending from construction.
     */
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Maps R.id.recycler to slot 1, so mapBindings puts the RecyclerView at bindings[1].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.recycler, 1);
    }

    public FragmentSearchFilteringMallCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    /**
     * Only a BR._all notification marks the binding dirty and returns true. Any other field id is
     * ignored and returns false.
     */
    private boolean onItemChange(CategoryFilterListViewModel flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(0 != dirtyFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag, so a pending view-model bit is replaced by the
            // invalidate-all bit. For example, flags of 1 become 2.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChange((CategoryFilterListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(CategoryFilterListViewModel MallCategory) {
        this.mallCategory = MallCategory;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private FragmentSearchFilteringMallCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed-field slot, which matches case 0 in onFieldChange.
        super(bindingComponent,root,1
            ,(RecyclerView) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryFilterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
