/*
 * Data binding for a layout with a LinearLayout root and one title TextView, where the only work
 * is tracking dirty flags. The public constructor maps the layout into two slots, and the private
 * one casts those slots and hands the title to the superclass. invalidateAll sets bit 0x2 and
 * requests a rebind, and a whole-object change on observed id 0 sets 0x1. executeBindings then
 * zeroes the flags, so hasPendingBindings reports false. setVariable accepts only BR.viewModel and
 * hands it to setViewModel.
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
import in.thebase.base.R;
import app.news.PinnedNewsSection;

/**
 * Holds txt_title, found by id. No view in this class is bound to the PinnedNewsSection.
 */
public class ViewPinnedNewsSectionBindingImpl extends OrderNoteBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayout;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayout = null;
        sViewsWithIds = new SparseIntArray();
        // The title view is found by id and placed in slot 1, which the private constructor casts
        // to TextView.
        ViewPinnedNewsSectionBindingImpl.sViewsWithIds.put(R.id.txt_title, 1);
    }

    // Bit mask of the properties that still have to be bound
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;

    public ViewPinnedNewsSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ViewPinnedNewsSectionBindingImpl.sIncludedLayout, ViewPinnedNewsSectionBindingImpl.sViewsWithIds));
    }

    private ViewPinnedNewsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable ids, and onFieldChange handles only id 0.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped, and setRootTag then attaches this
        // binding to root.
        this.mRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so a pending 0x1 is replaced, but the flags
            // end up nonzero either way.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((PinnedNewsSection) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleData(PinnedNewsSection titleData, int fieldId) {
        // Only a whole-object notification marks the binding dirty. A change to a single field
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PinnedNewsSection viewModel) {
        // Only stores the model: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Binds no views. Clearing the flags makes hasPendingBindings return false until the next
        // invalidate or change.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other id it returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PinnedNewsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
