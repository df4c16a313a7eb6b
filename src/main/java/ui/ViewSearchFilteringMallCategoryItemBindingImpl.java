package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

/**
 * Shows an mItem's title and forwards clicks on the root to the mItem.
 */
public class ViewSearchFilteringMallCategoryItemBindingImpl extends ui.ItemModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    /**
     * Created on the first bind with a non-null mItem and reused after that. Each rebind swaps only
     * the mItem it forwards to.
     */
    private ui.ViewSearchFilteringMallCategoryItemBindingImpl.ClickHandler mClickHandler;

    public ViewSearchFilteringMallCategoryItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchFilteringMallCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, and slot 0 holds the mItem.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleItemChange((search2.MallCategoryItem) object, fieldId);
        }
        return false;
    }
    /**
     * A title notification sets only 0x2. That refreshes the text but leaves the click listener
     * unchanged. Any other single-property id is ignored.
     */
    private boolean handleItemChange(search2.MallCategoryItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(search2.MallCategoryItem Item) {
        // Moves the change listener from the previous mItem to this one before the new mItem is
        // stored.
        updateRegistration(0, Item);
        this.mItem = Item;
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
        search2.MallCategoryItem mItem = this.mItem;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener clickHandlerSetModelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is mItem or invalidate all. A change to the title alone skips rebuilding the
            // listener.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null mItem leaves the listener null, so the root gets no click handler.
                if (mItem != null) {
                    // read ClickHandler::setModel
                    clickHandlerSetModelAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new ui.ViewSearchFilteringMallCategoryItemBindingImpl.ClickHandler()) : mClickHandler).setModel(mItem));
                }
            }

                if (mItem != null) {
                    // read mItem.getTitle()
                    itemTitle = mItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(clickHandlerSetModelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private search2.MallCategoryItem mItem;

        /**
         * Returns null for a null mItem, so the caller clears the root listener instead of
         * installing a handler with no mItem behind it.
         */
        public ClickHandler setModel(search2.MallCategoryItem Item) {
            this.mItem = Item;
            return Item == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
                    this.mItem.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItem
        flag 1 (0x2L): mItem.title
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((search2.MallCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
