/*
 * Binds one filter row in a search list, a FrameLayout root holding a TextView, to a
 * StockOptionItem. setItem stores and observes the item and marks dirty bits. Change callbacks
 * from the item also mark dirty bits. executeBindings later reads those bits to show the item's
 * title and to route clicks on the frame to the item's onClick. All dirty bits live in mDirtyFlags
 * and are only read or changed under the object lock.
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
import search2.StockOptionItem;

public class ViewSearchFilteringStockItemBindingImpl extends ListItemBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds both views from their binding
     * tags alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mFrame;
    @NonNull
    private final TextView mTextView;
    private ClickListener mClickListener;

    public ViewSearchFilteringStockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: index 0 is the root frame and index 1 is the text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchFilteringStockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setItem registers the item in slot 0.
        super(bindingComponent, root, 1);
        this.mFrame = (FrameLayout) bindings[0];
        // The mapping tag is no longer needed once the view is held in a field.
        this.mFrame.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first rebind fills every view even before an item is
        // set.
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
        synchronized(this) {
                // Bit 0x4 is invalidate-all. Assigning instead of OR-ing is enough, because 0x4
                // alone already passes every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StockOptionItem) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 covers a whole-object change and bit 0x2 a title change only; any other field id
     * returns false, so no rebind is asked for.
     */
    private boolean onChangeViewModel(StockOptionItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(StockOptionItem Item) {
        // Watches the item in slot 0, replacing any earlier registration there, so its property
        // changes reach onFieldChange.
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
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for a later rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener itemOnClickAndroidViewViewOnClickListener = null;
        StockOptionItem item = this.item;

        java.lang.String itemGetTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {



                // The listener depends only on the item (0x1) or invalidate-all (0x4). Example: a
                // title-only change gives flags 0x2, which passes the 0x7 test and rereads the
                // title but skips this block, so the current listener stays.
                if ((dirtyFlags & 0x5L) != 0) {



                        if(item != null) {
                            // One ClickListener instance is reused and repointed at each new item;
                            // with a null item the frame's listener is set to null.
                            itemOnClickAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).setModel(item);
                        }
                }

                        // read item.getTitle()
                        itemGetTitle = (item != null) ? item.getTitle() : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.mFrame.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a null item sets the text to null.
            TextViewBindingAdapter.setText(this.mTextView, itemGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private StockOptionItem viewModel;
        public ClickListener setModel(StockOptionItem viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable; any other id returns false, meaning it does not belong to
        // this layout.
        if (BR.item == variableId) {
            setItem((StockOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
