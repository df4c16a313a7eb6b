/*
 * Binds an OrderItemImageViewModel to a framed image and an overlay view. setViewModel,
 * invalidateAll and the two observable callbacks each set a bit in mDirtyFlags under the instance
 * lock and then request a rebind. executeBindings takes and clears those bits, and if any is set
 * it reads both observables, re-registers them and rewrites both views. The constructor's
 * invalidateAll queues the first pass, so the views are bound once before any model is set.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import adapters.ImageBinder;
import app.couponlist.OrderItemImageViewModel;
import binding.BR;
import com.google.android.material.imageview.ShapeableImageView;
import in.thebase.base.models.ImageUrlData;

/**
 * Loads an ordered item's image and shows the overlay while the item is cancelled.
 */
public class ViewHistoryItemImageBindingImpl extends ShapeImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewHistoryItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are found by binding tag because no id table is given: 0 is the FrameLayout
        // root, 1 the image and 2 the overlay.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHistoryItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the model's image URL field and 1 its cancelled flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ShapeableImageView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is 0x1 for a new model, 0x2 for a full invalidation, 0x4 for an
                // image URL change and 0x8 for a cancelled change.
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
        if (BR.viewModel == variableId) {
            setViewModel((OrderItemImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderItemImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The model is stored before the bit is set, so the pass requested here reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<ImageUrlData> ViewModelImageUrl, int fieldId) {
        // Only a whole-object notification marks the image dirty. Any other id returns false and
        // nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelled(ObservableBoolean ViewModelCancelled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        OrderItemImageViewModel viewModel = this.viewModel;
        // Mask 0xf covers every bit, so any change rewrites both views together. For example, a
        // cancelled flip alone sets 0x8 and still reloads the image.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<ImageUrlData> viewModelImageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            ObservableBoolean viewModelCancelled = viewModel != null ? viewModel.getCancelled() : null;
            // Re-registering on each pass moves observation to the current model's observables.
            // With a null model, both slots are passed null.
            updateRegistration(0, viewModelImageUrl);
            updateRegistration(1, viewModelCancelled);
            ImageUrlData imageUrl = viewModelImageUrl != null ? viewModelImageUrl.get() : null;
            // A null model or a null flag counts as not cancelled, so the overlay is hidden.
            boolean cancelled = viewModelCancelled != null && viewModelCancelled.get();
            ImageBinder.loadImageSimple(this.image, imageUrl);
            this.overlay.setVisibility(cancelled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
