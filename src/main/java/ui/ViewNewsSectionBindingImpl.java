/*
 * Keeps one TextView in step with a NewsSection's title by way of a bitmask of pending work.
 * setItem registers the item in observable slot 0 and marks it dirty, and later property changes
 * on that item come back through onFieldChange, which sets more bits. executeBindings takes and
 * clears the bits under the lock, then re-reads and writes the title. invalidateAll, run at the
 * end of construction, forces the first pass.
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
import app.news.NewsSection;

/**
 * Shows the section title of a NewsSection in one TextView. Bits: 0x1 item, 0x2 sectionTitle, 0x4
 * invalidateAll.
 */
public class ViewNewsSectionBindingImpl extends LabelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // State
    private long mDirtyFlags = -1L;

    public ViewNewsSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the TextView handed to the
        // superclass as labelText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNewsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, which holds the item.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // These tags were needed only by mapBindings, so clearing them leaves each view's tag
        // free.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Both handled ids dirty a bit inside the 0x7 mask, so either one refreshes the title. Any
     * other property returns false and causes no rebind.
     */
    private boolean onChangeLabelModel(NewsSection LabelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sectionTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending, so a binding reports work even before its first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping earlier bits. 0x4 on its own still falls
                // inside the 0x7 mask, so the title is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other local id returns false.
                return onChangeLabelModel((NewsSection) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(NewsSection LabelModel) {
        // Registering slot 0 routes the item's sectionTitle changes to onChangeLabelModel.
        updateRegistration(0, LabelModel);
        this.item = LabelModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This schedules executeBindings rather than running it now, so several changes can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the pending bits under the lock. Changes that arrive afterwards schedule
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsSection LabelModel = this.item;
        java.lang.String LabelModelGetSectionTitle = null;

        // Any of the three bits re-reads the title. A null item writes null text.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (LabelModel != null) {
                        // read LabelModel.getSectionTitle()
                        LabelModelGetSectionTitle = LabelModel.getSectionTitle();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, LabelModelGetSectionTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NewsSection) variable);
        }
        else {
            // Any id other than item is refused, and the current item is left as it was.
            variableSet = false;
        }
            return variableSet;
    }
}
