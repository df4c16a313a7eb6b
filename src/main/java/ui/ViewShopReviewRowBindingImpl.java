/*
 * Binds a SimilarItemsViewModel to a row of three review-count TextViews and makes the whole row
 * clickable. setItem registers the model in observable slot 0, sets dirty bit 1 and requests a
 * rebind. A BR._all notification from the model comes back through onFieldChange and onChangeField
 * and sets the same bit. executeBindings then copies and clears the bits, reads the three counts
 * and the click target from the model, and writes them to the views. A null item leaves every text
 * null and removes the row's click listener.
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

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.SimilarItemsViewModel;

public class ViewShopReviewRowBindingImpl extends OnSaleTypeBaseBinding 
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener instance is cached and reused across passes, and only the model it points at is
     * replaced.
     */
    private ClickHandler mSiteOnClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 1 means the model reported BR._all, 2 means full invalidation. Starting at -1
     * leaves every bit set before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ViewShopReviewRowBindingImpl(DataBindingComponent _bindingComponent, 
            @NonNull View _root) {
        // Slot 0 is the root LinearLayout, and slots 1 to 3 are the TextViews passed to the base
        // constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private ViewShopReviewRowBindingImpl(DataBindingComponent _bindingComponent, 
            View _root, Object[] _bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the item registered in
        // setItem.
        super(_bindingComponent, _root, 1
            , (TextView) _bindings[3]
            , (TextView) _bindings[1]
            , (TextView) _bindings[2]
        );
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.reviewNormalText.setTag(null);
        this.reviewGoodText.setTag(null);
        this.reviewBadText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    private boolean onChangeField(SimilarItemsViewModel field, int fieldId) {
        // Only BR._all marks the binding dirty. Any other property change on the model returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                long oldDirtyFlags = mDirtyFlags;
                if (oldDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone falls inside the mask 3 used in executeBindings, so the next pass
            // rewrites every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so any other local id is not one this binding
            // handles.
            case (0) :
                return onChangeField((SimilarItemsViewModel) field, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
            SimilarItemsViewModel item = this.mItem;
            String reviewBad = null;
            String reviewGood = null;
            String reviewNormal = null;
            ClickHandler siteOnClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers bit 1 (model changed or replaced) and bit 2 (full invalidation). For
        // example, after invalidateAll the flags are 2, 2 & 3 = 2, so the item is read.
        if ((dirtyFlags & 3) != 0) {

                    if (item != null) {
                            if (mSiteOnClickAndroidViewViewOnClickListener == null) {
                                mSiteOnClickAndroidViewViewOnClickListener = new ClickHandler();
                            }
                            // Here item is non-null, so setValue returns the cached handler, and a
                            // null item would have left the listener null.
                            siteOnClickAndroidViewViewOnClickListener = mSiteOnClickAndroidViewViewOnClickListener.setValue(item);
                        reviewBad = item.getBadReviewCount();
                        reviewGood = item.getGoodReviewCount();
                        reviewNormal = item.getNormalReviewCount();
                    }
        }
        // This runs even when item is null, so the views are cleared instead of keeping the
        // previous item's values.
        if ((dirtyFlags & 3) != 0) {

            this.mboundView0.setOnClickListener(siteOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.reviewNormalText, reviewNormal);
            TextViewBindingAdapter.setText(this.reviewGoodText, reviewGood);
            TextViewBindingAdapter.setText(this.reviewBadText, reviewBad);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private SimilarItemsViewModel value;
        public ClickHandler setValue(SimilarItemsViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model's onShopClick.
            this.value.onShopClick(arg0); 
        }
    }

    @Override
    public void setItem(@Nullable SimilarItemsViewModel item) {
        // Registers the item in observable slot 0, so its BR._all notifications arrive through
        // onFieldChange case 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells this binding's observers that item changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SimilarItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
