/*
 * Shows the text of a HistoryListViewModel in a single TextView inside a linear layout.
 * setShippingInfo, also reached through setVariable with BR.shippingInfo, stores the model in the
 * reviewSummary field. It registers the model in observable slot 0 so that onChangeViewModel hears
 * its notifications. Any dirty bit (model swap, text change or full invalidation) makes
 * executeBindings read getText and push the result to the TextView.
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
import app.inquiry.ui.HistoryListViewModel;

public class ViewItemHistoryNoItemBindingImpl extends KeyedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mTextView;

    // bit set of pending changes, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ViewItemHistoryNoItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container and 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemHistoryNoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 holds the reviewSummary model.
        super(bindingComponent, root, 1);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the invalidate-everything bit. It lies inside the 0x7 mask, so the
                // text is re-read.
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
                return onChangeViewModel((HistoryListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HistoryListViewModel historyListViewModel, int fieldId) {
        // Both BR._all and a change to BR.text alone schedule a rebind, through bits 0x1 and 0x2.
        // Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShippingInfo(HistoryListViewModel ViewModel) {
        // Registering first replaces any earlier model's observer before the field is swapped.
        updateRegistration(0, ViewModel);
        this.reviewSummary = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shippingInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so notifications arriving mid-pass set new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryListViewModel reviewSummary = this.reviewSummary;
        String shippingInfoText = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves the text null, so the TextView is set to null.
                if (reviewSummary != null) {
                    // read reviewSummary.text
                    shippingInfoText = reviewSummary.getText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, shippingInfoText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reviewSummary
        flag 1 (0x2L): reviewSummary.text
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.shippingInfo is accepted. It is routed to setShippingInfo, so registration and
        // dirty marking happen as for a direct call.
        if (BR.shippingInfo == variableId) {
            setShippingInfo((HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
