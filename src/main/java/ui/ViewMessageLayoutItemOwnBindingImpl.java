/*
 * Binds an own chat message that carries an item. The root LinearLayout includes an item card
 * (slot 1) and an own text layout (slot 2), and both get their data from the MessageItemViewModel.
 * setItem marks the row dirty and requests a rebind. executeBindings then watches the model's
 * observable item field, gives its current Item to the card and the whole model to the text
 * layout, and runs both included bindings. The includes keep their own pending state, so
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to them as well.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.chat.message.MessageItemViewModel;
import binding.BR;
import in.thebase.base.R;
import in.thebase.base.models.Item;

/**
 * An own message that carries an item: the included item card shows the item held by the
 * MessageItemViewModel.
 */
public class ViewMessageLayoutItemOwnBindingImpl extends ItemDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Three binding slots: the root at 0 and the two includes at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_message_item_card", "view_message_layout_text_own"},
            new int[] {1, 2},
            new int[] {R.layout.view_message_item_card, R.layout.view_message_layout_text_own});
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewMessageLayoutItemOwnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMessageLayoutItemOwnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local field slots, ids 0 and 1, that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (ItemBinding2) bindings[1]
            , (ImageCardBinding2) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes each included binding report to this one, so its changes go through this binding's
        // rebind.
        setContainedBinding(this.itemContent);
        setContainedBinding(this.imageCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit. It lies in both masks in executeBindings (0xd and
                // 0xc), so the card and the text layout are both refreshed.
                mDirtyFlags = 0x8L;
        }
        itemContent.invalidateAll();
        imageCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemContent.hasPendingBindings()) {
            return true;
        }
        if (imageCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageItemViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new model refreshes the card's Item and the text
            // layout's view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemContent.setLifecycleOwner(lifecycleOwner);
        imageCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification (BR._all) marks the field dirty. Any other
                // property id returns false, which reports no change.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            // Flags are copied and cleared under the lock. A change flagged while this pass runs
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItemViewModel item = this.item;
        // The item arrives after the row is bound: its field is watched as local field 0 (0x1).
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Item> itemLiveData = item != null ? item.getItemLiveData() : null;
            // Registering null when the model or its field is missing stops watching the previous
            // field.
            updateRegistration(0, itemLiveData);
            this.itemContent.setItem(itemLiveData != null ? itemLiveData.get() : null);
        }
        // The message under the card: its text, time and sending state.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageCard.setViewModel(item);
        }
        // The includes run last, so they bind the Item and view model set just above in the same
        // pass.
        executeBindingsOn(itemContent);
        executeBindingsOn(imageCard);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
