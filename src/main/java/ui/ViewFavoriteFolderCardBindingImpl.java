package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewFavoriteFolderCardBindingImpl extends ThumbnailRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps a view to its slot in the bindings array. Slot 0 is the root CardView and
        // slots run to 8, so mapBindings needs a count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_item1, 1);
        sViewsWithIds.put(R.id.space1, 2);
        sViewsWithIds.put(R.id.img_item2, 3);
        sViewsWithIds.put(R.id.space2, 4);
        sViewsWithIds.put(R.id.img_item3, 5);
        sViewsWithIds.put(R.id.img_item4, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.item_count, 8);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ViewFavoriteFolderCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 9 must equal the highest slot plus one, or the higher-numbered views are left
        // out of the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ViewFavoriteFolderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The title is the folder's name (slot 7),
        // the subtitle its item count (slot 8).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (Space) bindings[2]
            , (Space) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The root tag is cleared so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This starts as -1, with every bit set, so the binding reports pending work even before
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. This layout has no variables, so invalidating just marks
            // it pending and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Binds a variable with the specified {@code variableId}.
     * @param variableId The identifier of the variable in the BR class.
     * @param variable The variable to bind.
     * @return true if the variable was bound or false if there is no variable
     *          with id {@code variableId}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is all that happens. After
            // this, hasPendingBindings returns false until the next invalidate.
            mDirtyFlags = 0;
        }
    }
}
