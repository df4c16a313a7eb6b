package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

/**
 * A card with an image, plus a title whose visibility follows the mModel.
 */
public class ViewFeatureHeaderBindingImpl extends ui.ListModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView nameText;

    public ViewFeatureHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFeatureHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleModelChange((app.feature2.FeatureHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled. A single-property notification from the mModel returns false and
     * does not rebind.
     */
    private boolean handleModelChange(app.feature2.FeatureHeaderViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(app.feature2.FeatureHeaderViewModel Model) {
        // Moves the slot 0 listener from the previous mModel to this one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feature2.FeatureHeaderViewModel mModel = this.mModel;
        java.lang.String modelTitle = null;
        in.thebase.base.models.ImageUrlData modelImageUrlData = null;
        boolean modelIsVisible = false;
        int modelIsVisibleViewVISIBLEViewGONE = 0;

        // 0x3 is mModel or invalidate all, so the image, title and title visibility always refresh
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null mModel yields null image data and a null title. The title is also hidden,
                // because modelIsVisible stays false.
                if (mModel != null) {
                    // read mModel.getImageUrlData()
                    modelImageUrlData = mModel.getImageUrlData();
                    // read mModel.isVisible()
                    modelIsVisible = mModel.isVisible();
                    // read mModel.getTitle()
                    modelTitle = mModel.getTitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read mModel.isVisible() ? View.VISIBLE : View.GONE
                    modelIsVisibleViewVISIBLEViewGONE = ((modelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadPriorityImage also receives null image data when there is no mModel.
            adapters.ImageBinder.loadPriorityImage(this.imageView, modelImageUrlData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTitle);
            this.nameText.setVisibility(modelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): !mModel.isVisible()
        flag 3 (0x8L): mModel.isVisible()
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((app.feature2.FeatureHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
