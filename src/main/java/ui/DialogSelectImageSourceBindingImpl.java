/*
 * Binds a dialog layout with two text views under a LinearLayout root, and it has no variables.
 * The static map puts gallery_text in slot 1 and camera_text in slot 2, and slot 0 holds the root.
 * The constructor passes slot 2 first and slot 1 second to the superclass, so that order has to
 * match the superclass parameters. The dirty flag only marks the pending first pass, and
 * executeBindings clears it without writing to any view.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class DialogSelectImageSourceBindingImpl extends SelectImageSourceDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The ids are keyed to slot indexes so that mapBindings can place each view found by id
        // into the array the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery_text, 1);
        sViewsWithIds.put(R.id.camera_text, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public DialogSelectImageSourceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSelectImageSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the camera text (slot 2) before the gallery text (slot 1); swapping
        // the casts would attach each field to the other view.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, so the tag no longer carries layout
        // information.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, and that pass resets mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id returns false.
        return false;
    }
}
