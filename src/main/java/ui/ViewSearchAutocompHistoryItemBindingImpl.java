/*
 * Binds one history or shop suggestion row from a HistorySuggestItem. It sets keyword, name and
 * category texts, controls the visibility of several views from the item's three ObservableBoolean
 * flags, and attaches two click handlers that forward to the item. setViewModel observes the item
 * in registration slot 3, and executeBindings re-registers the item's current flags in slots 0 to
 * 2 each time it reads them, so flips of those flags return through onFieldChange. Each change
 * only ORs a bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * takes and clears the bits, computes values for each mask, then applies them only to the views
 * gated by the same mask, so the default locals are never written to a view.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.search2.HistorySuggestItem;

/**
 * Binds a history or suggestion item: three observable visibility flags, keyword, time and
 * display-name text, and two click handlers. Dirty bits: 0x1–0x4 are the observed booleans and
 * item (a categoryVisible change on the item also sets 0x1), 0x10–0x40 are the item's keyword,
 * time and display-name reads, and 0x80 means rebind everything.
 */
public class ViewSearchAutocompHistoryItemBindingImpl extends ImageFrameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the frame found by this id goes through the id map, giving it slot 10 of the
        // eleven-slot array. Slots 0 to 9 are the views cast in the constructor.
        sViewsWithIds.put(R.id.img_icon, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout bottomArea;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.ImageView arrowView;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.LinearLayout labelLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView badgeText;
    // variables
    private DetailClickListener mDetailClickListener;
    private ReviewClickListener mReviewClickListener;

    public ViewSearchAutocompHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSearchAutocompHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per registration slot 0 to 3 handled in
        // onFieldChange. Slots 4 and 10 become the superclass's views.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            );
        // imageView is the superclass field holding slot 4, and its tag is cleared like the views
        // below.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomArea = (android.widget.RelativeLayout) bindings[1];
        this.bottomArea.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[3];
        this.arrowView.setTag(null);
        this.labelText = (android.widget.TextView) bindings[5];
        this.labelText.setTag(null);
        this.labelLayout = (android.widget.LinearLayout) bindings[6];
        this.labelLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[9];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 replaces the all-ones initial value from the field initializer, which
            // runs after the super constructor. Because 0x80 lies in every mask in
            // executeBindings, the next pass binds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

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
    public void setViewModel(HistorySuggestItem item) {
        // Slot 3 now observes the new item, which routes later property notifications from it to
        // onChangeItem.
        updateRegistration(3, item);
        this.viewModel = item;
        synchronized(this) {
            // 0x8 is in every mask, so a new item refreshes all texts, listeners and visibilities,
            // and also re-registers its three flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 hold whatever ObservableBoolean executeBindings last registered, and slot 3
        // holds the item.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShopVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHistoryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItem((HistorySuggestItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryVisible(androidx.databinding.ObservableBoolean CategoryVisible, int fieldId) {
        // ObservableBoolean reports value changes with BR._all, so any flip of the flag sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopVisible(androidx.databinding.ObservableBoolean ShopVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryVisible(androidx.databinding.ObservableBoolean HistoryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(HistorySuggestItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mediaUrl) {
            // A mediaUrl change sets the same 0x10 bit as keyword, so it rereads the keyword and
            // reapplies it to labelText and titleText.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.keyword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.categoryVisible) {
            synchronized(this) {
                    // A new flag object on the item is handled like a flip of the old one: bit 0x1
                    // makes executeBindings fetch the flag again and move registration 0 to it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets a
            // fresh bit and requests another pass, so it is not dropped.
            mDirtyFlags = 0;
        }
        HistorySuggestItem item = viewModel;
        DetailClickListener itemOnRemove = null;
        ReviewClickListener itemOnTapHistory = null;
        androidx.databinding.ObservableBoolean categoryVisible = null;
        boolean categoryVisibleGet = false;
        // The visibility locals start at 0, which is the value of View.VISIBLE, but each is
        // applied only when its own block has run.
        int categoryVisibleGetVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String itemKeyword = null;
        java.lang.String itemDisplayName = null;
        androidx.databinding.ObservableBoolean shopVisible = null;
        boolean shopVisibleGet = false;
        int shopVisibleGetVisibilityViewVISIBLEViewGONE = 0;
        int shopVisibleGetVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean historyVisible = null;
        boolean historyVisibleGet = false;
        int historyVisibleGetVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String itemTime = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Under mask 0x88, listeners are rebuilt only for a new item or a full rebind. Each
            // listener object is created once and reused, with setValue pointing it at the current
            // item. With a null item, both stay null and null is passed to setOnClickListener.
            if ((dirtyFlags & 0x88L) != 0) {

                    if (item != null) {
                        // read item::onRemove
                        itemOnRemove = (((mDetailClickListener == null) ? (mDetailClickListener = new DetailClickListener()) : mDetailClickListener).setValue(item));
                        // read item::onTapHistory
                        itemOnTapHistory = (((mReviewClickListener == null) ? (mReviewClickListener = new ReviewClickListener()) : mReviewClickListener).setValue(item));
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        // read item.categoryVisible
                        categoryVisible = item.isCategoryVisible();
                    }
                    // Runs even when categoryVisible is null, so registration 0 tracks whichever
                    // flag the current item holds. A later flip of that flag then reaches
                    // onChangeCategoryVisible.
                    updateRegistration(0, categoryVisible);


                    // A null item or flag reads as false, which makes labelLayout GONE.
                    if (categoryVisible != null) {
                        // read item.categoryVisible.get()
                        categoryVisibleGet = categoryVisible.get();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(categoryVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.categoryVisible.get() ? View.VISIBLE : View.GONE
                    categoryVisibleGetVisibilityViewVISIBLEViewGONE = ((categoryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x98 covers keyword and mediaUrl changes (0x10) as well as a new item or a full
            // rebind.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (item != null) {
                        // read item.keyword
                        itemKeyword = item.getKeyword();
                    }
            }
            // The badge text comes from getShopName and is reread for a new item or a full rebind.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (item != null) {
                        // read item.displayName
                        itemDisplayName = item.getShopName();
                    }
            }
            // For example, with shopVisible true, iconView becomes GONE while arrowView and
            // badgeText become VISIBLE; false gives the reverse. A null item or flag counts as
            // false.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (item != null) {
                        // read item.shopVisible
                        shopVisible = item.isShopVisible();
                    }
                    updateRegistration(1, shopVisible);


                    if (shopVisible != null) {
                        // read item.shopVisible.get()
                        shopVisibleGet = shopVisible.get();
                    }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(shopVisibleGet) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }


                    // read item.shopVisible.get() ? View.VISIBLE : View.GONE
                    shopVisibleGetVisibilityViewVISIBLEViewGONE = ((shopVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read item.shopVisible.get() ? View.GONE : View.VISIBLE
                    shopVisibleGetVisibilityViewGONEViewVISIBLE = ((shopVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (item != null) {
                        // read item.historyVisible
                        historyVisible = item.isHistoryVisible();
                    }
                    // For example, flipping historyVisible sets only 0x4, which matches only 0x8c
                    // among the apply masks, so the pass changes nothing but labelText's
                    // visibility.
                    updateRegistration(2, historyVisible);


                    if (historyVisible != null) {
                        // read item.historyVisible.get()
                        historyVisibleGet = historyVisible.get();
                    }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(historyVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.historyVisible.get() ? View.VISIBLE : View.GONE
                    historyVisibleGetVisibilityViewVISIBLEViewGONE = ((historyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // subtitleText's text comes from getCategoryName and is reread for a new item or a
            // full rebind.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.getCategoryName();
                    }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The tap handler goes on the superclass's imageView and the remove handler goes on
            // bottomArea.
            this.imageView.setOnClickListener(itemOnTapHistory);
            this.bottomArea.setOnClickListener(itemOnRemove);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.iconView.setVisibility(shopVisibleGetVisibilityViewGONEViewVISIBLE);
            this.arrowView.setVisibility(shopVisibleGetVisibilityViewVISIBLEViewGONE);
            this.badgeText.setVisibility(shopVisibleGetVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemKeyword);
            // Both labelText and titleText show the keyword, while labelText's visibility is set
            // separately by the history flag below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemKeyword);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.labelText.setVisibility(historyVisibleGetVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.labelLayout.setVisibility(categoryVisibleGetVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTime);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemDisplayName);
        }
    }
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private HistorySuggestItem value;
        public DetailClickListener setValue(HistorySuggestItem value) {
            this.value = value;
            return value == null? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is called only after the item has been null-checked, so a click forwards to
            // the latest item handed over.
            this.value.onRemove(arg0);
        }
    }
    public static class ReviewClickListener implements android.view.View.OnClickListener{
        private HistorySuggestItem value;
        public ReviewClickListener setValue(HistorySuggestItem value) {
            this.value = value;
            return value == null? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTapHistory(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id. Any other id leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((HistorySuggestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
