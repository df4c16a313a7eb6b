/*
 * Shows the root ScrollView only while the FavoriteViewModel handler reports a state of 2, and
 * hides it otherwise. setHandler or setVariable registers the handler as observed local field 0,
 * marks a dirty bit and requests a rebind. Later property notifications come through onFieldChange
 * into onChangeField, which also marks bits. executeBindings takes and clears the bits under the
 * lock, reads getState once and applies the visibility. mDirtyFlags is shared by callers and the
 * bind pass, and each access to it holds the object's monitor.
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

public class FragmentFavoriteNoItemBindingImpl extends HandlerBinding 
{
    /**
     * There are no included layouts and no extra id-tagged views, so mapBindings fills a single
     * slot with the root view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Dirty bits: 1 means the handler was replaced or reported BR._all, 2 means BR.state changed, 4
     * means full invalidation. A bind sets 8 or 16 on its local copy to record which branch the
     * state check took.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteNoItemBindingImpl(DataBindingComponent _bindingComponent, 
            @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteNoItemBindingImpl(DataBindingComponent _bindingComponent, 
            View _root, Object[] _bindings) {
        // Declares one observable local field, the handler, which onFieldChange sees as index 0.
        super(_bindingComponent, _root, 1
        );
        this.mboundView0 = (ScrollView) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Sets bit 4 and schedules the first pass, so visibility is applied before any handler
        // arrives. With no handler the state reads 0 and the view is GONE.
        invalidateAll();
    }

    /**
     * Returns true only for BR._all and BR.state. Any other property id marks nothing and reports
     * no change to the base class.
     */
    private boolean onChangeField(FavoriteViewModel field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else { 
            if (fieldId == BR.state) {
                synchronized(this) {
                        mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                long oldDirtyFlags = mDirtyFlags;
                // The flags start at -1, so a fresh binding counts as pending until its first
                // pass.
                if (oldDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment because bit 4 alone already selects every update in
            // executeBindings, so earlier bits need not be kept.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        switch (localFieldId) {
            case (0) :
                return onChangeField((FavoriteViewModel) field, fieldId);
        }
        return false;
    }
    @Override
    public void setHandler(FavoriteViewModel Handler) {
        // Moves the property listener from the previous handler to this one, or drops it for null,
        // so the old model's state changes stop marking bits.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that BR.handler changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // The flags are read and cleared in one locked step. A change that lands during
                // the view update sets new bits and schedules another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
            FavoriteViewModel handler = this.handler;
            boolean androidXDatabindingViewDataBindingSafeUnboxModelGetState2 = false;
            int androidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 7) != 0) {

                    int handlerState = 0;
                    if (handler != null) {
                        // read viewModel.getState()
                        handlerState = handler.getState();
                    }


                    // Example: a state of 2 gives true and visibility 0 (View.VISIBLE). A state of
                    // 0, a state of 1 or a null handler gives 8 (View.GONE).
                    androidXDatabindingViewDataBindingSafeUnboxModelGetState2= (handlerState == (2));
            if((dirtyFlags & 7) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxModelGetState2) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
                androidViewViewGONEAndroidViewViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxModelGetState2) ? (0) : (8));
        }
        if ((dirtyFlags & 7) != 0) {

            this.mboundView0.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((FavoriteViewModel) variable);
        }
        else {
            // Any id other than BR.handler is refused with false.
            variableSet = false;
        }
            return variableSet;
    }
}
