/*
 * Binds a shop suggestion to a row: the label shows the item's shop name, and a tap on the row
 * layout calls the item's onTapShop. Observed changes and setItem OR bits into dirtyFlags and
 * request a rebind. executeBindings consumes those bits to decide which views to refresh. 0x1
 * marks a new item, 0x2 a displayName change and 0x4 a full rebind. A single RowClickListener is
 * created on first need and then retargeted to whichever item is current.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.search2.ShopSuggestItem;
import binding.ResourceCodes;

public class ViewSearchAutocompShopItemBindingImpl extends ImageItemBinding2{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the img_icon view at index 3 of the mapped array, which the constructor passes to
        // the superclass as an ImageView.
        sViewsWithIds.put(in.thebase.base.R.id.img_icon, 3);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout rowLayout;
    @NonNull
    private final TextView labelText;
    // listeners
    private RowClickListener listener;

    public ViewSearchAutocompShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchAutocompShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the item registered in setItem.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Starts at 0x4, so the first pass sets both the label and the row listener.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x4 alone already satisfies every mask checked
            // in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((ShopSuggestItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ShopSuggestItem Item, int fieldId) {
        // ResourceCodes._all counts as a whole new item. A displayName change sets 0x2, which
        // refreshes the text but not the listener.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.displayName) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ShopSuggestItem Item) {
        // Switches observation to the new item before storing it, so only the current item's
        // changes reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so no change that arrives in
            // between is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDisplayName = null;
        RowClickListener listenerOnTapShopAndroidViewViewJavaLangObject = null;
        app.search2.ShopSuggestItem item = this.item;


        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves the label text null.
                if (item != null) {
                    // read item.getDisplayName()
                    itemDisplayName = item.getShopName();
                }

            // Example: after setItem dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the listener
            // is retargeted. After a displayName change it is 0x2, which fails this mask and keeps
            // the existing listener.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read item::onTapShop
                // item.onTapShop(android.view.View)
                if ((item != null)) {
                    listenerOnTapShopAndroidViewViewJavaLangObject = this.listener;
                    if (listenerOnTapShopAndroidViewViewJavaLangObject == null) {
                        listenerOnTapShopAndroidViewViewJavaLangObject = new RowClickListener();
                        this.listener = listenerOnTapShopAndroidViewViewJavaLangObject;
                    }
                    listenerOnTapShopAndroidViewViewJavaLangObject = listenerOnTapShopAndroidViewViewJavaLangObject.setValue(item);
                } else {
                    // Installing null removes any previous click handler from the row.
                    listenerOnTapShopAndroidViewViewJavaLangObject = null;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.rowLayout.setOnClickListener(listenerOnTapShopAndroidViewViewJavaLangObject);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemDisplayName);
        }
    }
    // Listener Stub Implementations
    public static class RowClickListener implements android.view.View.OnClickListener{
        private app.search2.ShopSuggestItem item;
        /**
         * Returns null for a null item, so the caller clears the row listener instead of
         * installing one whose onClick would dereference null.
         */
        public RowClickListener setValue(app.search2.ShopSuggestItem item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onTapShop(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item; other ids are ignored and return false.
        if (BR.item == variableId) {
            setItem((ShopSuggestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
