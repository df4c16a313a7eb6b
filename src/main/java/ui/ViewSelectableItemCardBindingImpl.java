/*
 * Pairs an included item card with a check box. The FavoriteButton passed to setItem decides the
 * check box's visibility and checked state, and is also passed on to the included card binding.
 * The item is observed under local id 0, and any change it reports sets bit 0x1 and requests a
 * rebind. invalidateAll and hasPendingBindings also cover the included binding. executeBindings
 * ends by running the included binding's own pending work, so the card and the check box are
 * refreshed together.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.couponlist.FavoriteButton;
import binding.BR;

/**
 * Shows the check box while the card is in select mode and checks it while the item is selected.
 */
public class ViewSelectableItemCardBindingImpl extends CheckBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the item card included in the root, under the check box.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_item_card"},
            new int[] {2},
            new int[] {in.thebase.base.R.layout.view_item_card});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ItemCardBinding2 mboundView01;

    public ViewSelectableItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root frame, 1 is the check box, and 2 is the included
        // card binding placed by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSelectableItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the item, so that a change of select mode or selection redraws the check box.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ItemCardBinding2) bindings[2];
        setContainedBinding(this.mboundView01);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the card as well makes its next pass rewrite all of its own views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card alone still counts as pending for this binding.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FavoriteButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FavoriteButton item) {
        // Registering under id 0 routes the item's notifications to onFieldChange, in place of the
        // previous item's.
        updateRegistration(0, item);
        this.favoriteButton = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local and property id marks bit 0x1, so any notification from the item redraws the
        // check box and passes the item to the card again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteButton item = this.favoriteButton;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item counts as neither in select mode nor selected, so the check box is
            // hidden and unchecked. For example, select mode true with selected false shows an
            // unchecked box.
            boolean selectMode = item != null && item.isSelectMode();
            boolean selected = item != null && item.isSelected();
            this.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            this.mboundView01.setItem(item);
        }
        // This runs outside the mask check, so the card's own dirty bits are flushed even when
        // only the card changed.
        executeBindingsOn(mboundView01);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
