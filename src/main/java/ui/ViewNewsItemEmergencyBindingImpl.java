/*
 * Binds an EmergencyNewsItem to a title, a body, an image whose visibility follows the item's
 * image flag, and a click on the root frame. Slot 0 watches the item, and dirty bit 0x1 marks an
 * item change while 0x2 marks a full rebind. setViewModel and item notifications set 0x1, then
 * executeBindings rewrites all five targets together, with no per-view masks. The constructor
 * calls invalidateAll, so views are bound once even before any item is set.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.ImageBinder;
import app.news.EmergencyNewsItem;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;

/**
 * Binds an EmergencyNewsItem to its title, body, optional image and a click on the whole row.
 */
public class ViewNewsItemEmergencyBindingImpl extends ImageThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewNewsItemEmergencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemEmergencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the item. Indexes 1 to 4 are the round image, dynamic
        // image, primary text and secondary text.
        super(bindingComponent, root, 1
            , (RoundImageView) bindings[1]
            , (DynamicImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundImage.setTag(null);
        this.dynamicImage.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so this bit alone triggers a full pass.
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
            setViewModel((EmergencyNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmergencyNewsItem viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the all-properties notification marks the item dirty. A single-property
                // notification returns false and schedules no pass.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives during the view
        // updates set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmergencyNewsItem viewModel = this.viewModel;
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so every
        // view updates. A null item gives null texts, a GONE image and no click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = viewModel != null ? viewModel.getTitle() : null;
            String body = viewModel != null ? viewModel.getBody() : null;
            boolean hasImage = viewModel != null && viewModel.hasImageFlag();
            ImageUrlData image = viewModel != null ? viewModel.gridImage.get() : null;
            TextViewBindingAdapter.setText(this.primaryText, title);
            TextViewBindingAdapter.setText(this.secondaryText, body);
            this.dynamicImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            ImageBinder.loadImageSimple(this.dynamicImage, image);
            // The method reference makes a new listener on each pass, bound to the item read at
            // the start of that pass.
            this.mboundView0.setOnClickListener(viewModel != null ? viewModel::onClick : null);
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
