/*
 * Binds one ItemInfoTopViewModel to an item screen and forwards it to an included binding. That
 * child is invalidated, polled, executed and given the lifecycle owner together with this binding.
 * setViewModel sets bit 0x2 and invalidateAll sets 0x4. When either bit is set, executeBindings
 * passes the view model to the child before running the child's own bindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import binding.BR;
import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

/**
 * The item screen: the section list, the content and frame containers, and the included
 * purchase bar, which receives the same ItemInfoTopViewModel.
 */
public class FragmentItemInfo3BindingImpl extends ItemInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, content LinearLayout 1, included top binding 2, frame container 3
        // and recycler 4. The include is declared inside element 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"view_item_info_item_top_on_sale"},
            new int[] {2},
            new int[] {R.layout.view_item_info_item_top_on_sale});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentItemInfo3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentItemInfo3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ImagePairListBinding) bindings[2]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit remains. It falls inside the 0x6 mask, so the child
                // receives the view model on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemInfoTopViewModel viewModel) {
        // The model is stored and bit 0x2 is set without a call to updateRegistration.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the included binding observes with it too.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Example: an _all notification sets 0x1, and 0x1 & 0x6 = 0, so executeBindings
                // does not resend the model and only the child's pass runs.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoTopViewModel viewModel = this.mViewModel;
        // 0x6 means a new view model (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarInclude.setItemViewModel(viewModel);
        }
        // This runs on every pass after the model is set, so the child's own pending changes are
        // applied along with this binding's.
        executeBindingsOn(toolbarInclude);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
