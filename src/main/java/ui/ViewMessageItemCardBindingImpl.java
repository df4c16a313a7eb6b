/*
 * Binds one Item to a card holding an image, a name and a price. setItem stores the item, sets bit
 * 1 and requests a rebind, and invalidateAll sets bit 2 to force a full pass. When either bit is
 * set, executeBindings reads the price and name from the item, replaces a null name with an empty
 * string, and hands the image, name and price to ImageBinder, the text adapter and LayoutUtils. A
 * null item gives price 0 and an empty name, and it is passed to loadItemImage as null.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.models.Item;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.navigation.LayoutUtils;

public class ViewMessageItemCardBindingImpl extends ItemBinding2 {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        /**
         * With no id map, none of the four slots read below is found by view id.
         */
        private static final SparseIntArray VIEWS_WITH_IDS = null;
        // views
        @NonNull
        private final android.widget.FrameLayout frameLayout;
        @NonNull
        private final android.widget.ImageView imageView;
        @NonNull
        private final android.widget.TextView nameView;
        @NonNull
        private final android.widget.TextView priceView;
        // runtime
        private long dirtyFlags = -1;
        public ViewMessageItemCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // The 4 matches slots 0 to 3, which the private constructor casts into the frame,
            // image, name and price views.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
        }
        private ViewMessageItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero observed fields are declared here, so onFieldChange has nothing to report and
            // returns false.
            super(bindingComponent, root, 0
                    );
            this.frameLayout = (android.widget.FrameLayout) bindings[0];
            this.frameLayout.setTag(null);
            this.imageView = (android.widget.ImageView) bindings[1];
            this.imageView.setTag(null);
            this.nameView = (android.widget.TextView) bindings[2];
            this.nameView.setTag(null);
            this.priceView = (android.widget.TextView) bindings[3];
            this.priceView.setTag(null);
            setRootTag(root);
            // Forces a first pass so that every view is written once, even before setItem is
            // called.
            invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings covers it
                    // together with the item bit.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }


        @Override
        public void setItem(Item Item) {
            this.item = Item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                // Taking and clearing the flags together under the lock keeps an item set during
                // the writes below from being lost. It sets bit 1 again for a later pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            String nameViewEmptyString = null;
            // These defaults remain when item is null, giving price 0 and, through the null check,
            // an empty name.
            int itemPrice = 0;
            String itemName = null;
            Item item = this.item;
            boolean itemNameIsNull = false;

            // Example: after setItem the flags are 1, and after invalidateAll they are 2. Both
            // give a nonzero result with 0x3, so the item is read.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                        // read item.name
                        itemName = item.getName();
                    }


                    // read item.name == null
                    itemNameIsNull = itemName == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemNameIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read item.name == null ? '' : item.name
                    nameViewEmptyString = ((itemNameIsNull) ? ("") : (itemName));
            }
            // batch finished
            if ((dirtyFlags & 0x3L) != 0) {

                // All three views are written together whenever either bit is set, so the image
                // loader is called again even when only the price or name differs.
                ImageBinder.loadItemImage(this.imageView, item);
                TextViewBindingAdapter.setText(this.nameView, nameViewEmptyString);
                LayoutUtils.setPrice(this.priceView, itemPrice);
            }
        }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item makes setVariable return false.
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
