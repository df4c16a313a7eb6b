/*
 * Binds a card item to a GarviVioItem: a click on the card goes to the item, and the title shows
 * the keyword string of the item's GarviVio. setItem, or setVariable with BR.item, registers the
 * item as observed field 0, sets bit 0x1 and requests a rebind. Whole-object change reports from
 * that item set the same bit through onFieldChange. executeBindings takes and clears the flags
 * under the lock, reads the item once, and writes both views when bit 0x1 or the invalidate bit
 * 0x2 is set.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.models.GarviVio;
import garvivio.GarviVioItem;

public class GarviVioBindingImpl extends CardItemBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds = null;

/**
 * The listener is created on the first bind with a non-null item and reused afterwards, so a
 * rebind only changes the item it forwards to.
 */
@Nullable
private KeywordClickListener mClickListener;
private long mDirtyFlags = -1L;

public GarviVioBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private GarviVioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CardView) bindings[0]
        , (TextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.titleText.setTag(null);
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
            // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings catches it as well as
            // the 0x1 set by setItem.
            mDirtyFlags = 2L;
    }
    requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItem((GarviVioItem) object, fieldId);
    }
    return false;
}
private boolean onChangeItem(GarviVioItem Item, int fieldId) {
    // Only a BR._all report marks the binding dirty; any other property id returns false and
    // schedules nothing.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}

@Override
public void setItem(@Nullable GarviVioItem Item) {
    // Registering slot 0 before storing the field routes later change reports from this item to
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    GarviVioItem item = this.item;
    String itemKeywordKeyword = null;
    GarviVio itemKeyword = null;
    KeywordClickListener itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {




            // With a null item both values stay null, so the card gets a null listener and the
            // title receives null text.
            if (item != null) {
                // read Item.getKeyword()
                itemKeyword = item.getGarviVio();
                // read Item.onClick(android.view.View)
                itemOnClickAndroidViewViewOnClickListener = (mClickListener == null ? (mClickListener = new KeywordClickListener()) : mClickListener).withItem(item);
            }


        if (itemKeyword != null) {
            // read Item.getKeyword().getKeyword()
            itemKeywordKeyword = itemKeyword.getKeyword();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        this.cardView.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemKeywordKeyword);
    }
}

public static class KeywordClickListener implements android.view.View.OnClickListener {
    private GarviVioItem value;
    public KeywordClickListener withItem(GarviVioItem value) {
        this.value = value;
        // Returning null for a null item leaves the card with no listener, so onClick never runs
        // with a null value.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0); 
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can offer it elsewhere.
        if (BR.item == variableId) {
            setItem((GarviVioItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
