/*
 * Wraps a frame whose only content is an included image list row, and forwards binding work to
 * that row. The row's binding, from slot 1, is passed to the superclass and linked as a contained
 * child. This binding holds no variables of its own. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty bits and then pass through to the included
 * row.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.R;

public class ViewItemHistoryListItemBindingImpl extends IncludeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root frame, and 1 is the included row placed inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"view_item_image_list_item"}
            , new int[] {1}
            , new int[] {R.layout.view_item_image_list_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ViewItemHistoryListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, watches the included row binding.
        super(bindingComponent, root, 1
            , (ImageItemBinding5) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the row as a contained binding routes its rebind requests through this wrapper.
        setContainedBinding(includedRow);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The wrapper also reports pending when only the row has work.
        if (includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemImage((ImageItemBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImage(ImageItemBinding5 ItemImage, int fieldId) {
        // A BR._all change sets bit 0x1, which only schedules a pass. The pass itself just
        // forwards to the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared without being read, because there is nothing local to bind and the row
        // decides for itself what to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedRow);
    }
}
