/*
 * Binds a CouponListViewModel to a frame holding a scroll view, a recycler and a swipe-refresh
 * layout, and switches which of the scroll view and recycler is visible from the model's isEmpty
 * ObservableBoolean. setItem sets bit 0x1, invalidateAll sets 0x2, and a change reported by the
 * registered ObservableBoolean arrives through onFieldChange at local field 0 and sets 0x4.
 * executeBindings takes and clears these bits under the lock. It then re-registers whatever
 * isEmpty observable the current model returns and applies both visibilities.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.couponlist.CouponListViewModel;
import binding.BR;
import in.thebase.base.R;

/**
 * The coupon list screen: the empty state shows instead of the list while the list is empty.
 */
public class FragmentCouponListBindingImpl extends CouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is located by id, into slot 2. Slots 0, 1 and 3 are located by binding
        // tags, which is why the constructor clears those three tags and not the recycler's.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, matching the highest index used, which is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the isEmpty observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit. The 0x7 mask in executeBindings includes it, so
                // both visibilities are recomputed.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CouponListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CouponListViewModel item) {
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsEmpty(ObservableBoolean ItemIsEmpty, int fieldId) {
        // Only BR._all marks the binding dirty. Any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        CouponListViewModel item = this.viewModel;
        // Bits 0x1 (new item), 0x2 (full refresh) and 0x4 (isEmpty changed) all lead to the same
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean itemIsEmpty = item != null ? item.isEmpty() : null;
            // Moves the slot 0 listener to the current observable. A null item gives null here,
            // which drops the listener.
            updateRegistration(0, itemIsEmpty);
            // A null item or observable counts as not empty, so the recycler is VISIBLE and the
            // scroll view GONE. With isEmpty true the two are swapped.
            boolean isEmpty = itemIsEmpty != null && itemIsEmpty.get();
            this.scrollView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
