/*
 * Binds a mall category filter item to a row: the text shows the item's title, and a tap on the
 * root layout calls the item's onClick. Changes reported by the item, or a new item from setItem,
 * set bits in mDirtyFlags and request a rebind. executeBindings refreshes the listener under mask
 * 0x5 and the title under 0x7. 0x1 is a new item or BR._all, 0x2 a title change and 0x4 a full
 * rebind.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import search2.MallCategoryFilterItem;

public class ViewSearchFilteringMallCategoryBindingImpl extends ItemHolderBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    // listener
    private OnClickListenerImpl listener;
    private long mDirtyFlags = -1L;

    public ViewSearchFilteringMallCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchFilteringMallCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field; slot 0 is the item from setItem.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x4, which passes both masks, so the first pass sets the listener and the title.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MallCategoryFilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MallCategoryFilterItem ViewModel, int fieldId) {
        // A title change only sets 0x2. That passes the 0x7 title mask but not the 0x5 listener
        // mask, so the listener is kept.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(MallCategoryFilterItem paramItem) {
        // Drops observation of the previous item and observes this one before the field changes.
        updateRegistration(0, paramItem);
        this.item = paramItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swaps the flags out under the lock, so a concurrent change sets fresh bits and is
            // rebound later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallCategoryFilterItem paramItem = item;
        OnClickListenerImpl paramItemOnClickListener = null;
        java.lang.String paramItemTitle = null;
        // Example: a BR._all change gives 0x1, and 0x1 & 0x5 is nonzero, so the listener is
        // rebuilt. A title change gives 0x2, which skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (paramItem != null) {
                    // read paramItem.onClick
                    listener = ((listener) != null) ? listener : new OnClickListenerImpl();
                    // Reuses one listener instance, only changing the item it forwards to.
                    paramItemOnClickListener = listener.setValue(paramItem);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (paramItem != null) {
                    // read paramItem.getTitle()
                    paramItemTitle = paramItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item paramItemOnClickListener is still null here, so the root loses its
            // click handler.
            this.rootLayout.setOnClickListener(paramItemOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, paramItemTitle);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MallCategoryFilterItem viewModel;
        /**
         * Returning null for a null value keeps onClick from ever being attached without an item,
         * since onClick does no null check.
         */
        public OnClickListenerImpl setValue(MallCategoryFilterItem value) {
            viewModel = value;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises only BR.item and reports false for other ids.
        if (BR.item == variableId) {
            setItem((MallCategoryFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
