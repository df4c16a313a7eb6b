/*
 * Binds a layout made of a root FrameLayout and a RecyclerView found by the recycler id, and takes
 * a ShippingObservable variable. setVariable accepts only BR.viewModel and stores the value
 * through setViewModel. executeBindings writes nothing to the views and only clears mDirtyFlags,
 * so hasPendingBindings turns false after the first pass. The dirty bits are 0x1 for the model and
 * 0x2 for invalidate-all.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.item.ShippingObservable;
import binding.BR;
import in.thebase.base.R;

public class FragmentItemImagesBindingImpl extends ItemImagesBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler gets index 1 of the 2-entry bindings array; the root layout is index 0.
        sViewsWithIds.put(R.id.recycler, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentItemImagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }
    private FragmentItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, and onFieldChange maps slot 0 to the
        // ShippingObservable.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 keeps hasPendingBindings true until executeBindings
            // clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShippingObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShippingObservable ViewModel, int fieldId) {
        // Only whole-object notifications set 0x1 and ask for a rebind; any other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShippingObservable ViewModel) {
        // Only the field is assigned here; no observer is attached to slot 0 and no rebind is
        // requested.
        this.mViewModel = ViewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((ShippingObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
