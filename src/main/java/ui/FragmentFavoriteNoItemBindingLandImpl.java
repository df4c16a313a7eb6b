/*
 * Keeps the root ScrollView VISIBLE only while the FavoriteViewModel handler's getState() equals
 * 2, and GONE otherwise. setHandler registers the model as local field 0 and marks bit 0x1.
 * onChangeStatus marks 0x1 or 0x2 for the model's own notifications, and invalidateAll sets 0x4.
 * executeBindings clears the shared mDirtyFlags under the lock and recomputes the visibility
 * whenever any of those three bits is set.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import favorite3.FavoriteViewModel;

public class FragmentFavoriteNoItemBindingLandImpl extends HandlerBinding  {

    /**
     * Both are null: there are no includes and no id-only views, so only the root is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView rootScroll;

    public FragmentFavoriteNoItemBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteNoItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, index 0, for the handler.
        super(bindingComponent, root, 1
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x4 so the root's visibility is set even with no handler,
        // in which case it ends up GONE.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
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
        // Index 0 is the only registered field, and anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((FavoriteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Receives notifications from the handler registered as field 0. A BR.state notification is
     * enough to recompute visibility, and other ids are ignored.
     */
    private boolean onChangeStatus( FavoriteViewModel Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs, since 0x4 on its own enables every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHandler( FavoriteViewModel Handler) {
        // Switches the observed model so later state notifications come from the new handler only.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int handlerStatusViewVISIBLEViewGONE = 0;
        FavoriteViewModel handler = this.handler;

        // Taking and zeroing the flags together lets changes made during the update queue a new
        // pass instead of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers handler replacement, a state change and full invalidation, and each of them
        // recomputes the same visibility value.
        if ((dirtyFlags & 0x7L) != 0) {

            boolean handlerStatusInt2 = false;
            int handlerStatus = 0;
            if (handler != null) {
                // read handler.status
                handlerStatus = handler.getState();
            }

                // read handler.status == 2
            handlerStatusInt2 = (handlerStatus) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(handlerStatusInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read handler.status == 2 ? View.VISIBLE : View.GONE
            handlerStatusViewVISIBLEViewGONE = ((handlerStatusInt2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootScroll.setVisibility(handlerStatusViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): handler.status
        flag 2 (0x4L): null
        flag 3 (0x8L): handler.status == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): handler.status == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.handler, so callers know the variable was not
        // applied.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
