/*
 * Binds a recommended-items section by pushing the section's header item into an included
 * title-pane binding; the RecyclerView is only located, not bound, here. setViewModel observes the
 * section in slot 2. executeBindings then reads the section's header item, moves the slot-1
 * observation to that item and hands it to the included header binding. The dirty bits are 0x1 for
 * the header binding, 0x2 for the header item, 0x4 for the section being changed or replaced, and
 * 0x8 for invalidate-all. The included binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import app.couponlist.TitleItem;
import in.thebase.base.R;
import in.thebase.base.R;
import app.order.view.RecommendedItemsSection;

public class ViewRecommendedItemsBindingImpl extends RecyclerListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views: the root at 0, the included view_title_pane binding at 1 (included into
        // layout slot 0), and the recycler at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title_pane"},
        new int[]{1},
        new int[]{R.layout.view_title_pane});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewRecommendedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecommendedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the header binding, 1 for the header item, 2 for the
        // section.
        super(bindingComponent, root, 3
            , (ItemHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its updates run within this binding's
        // passes.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the title pane.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RecommendedItemsSection viewModel) {
        // Re-points slot 2 to the new section, so only its notifications set bit 0x4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ItemHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTitle((TitleItem) object, fieldId);
            case 2 :
                return onChangeViewModel((RecommendedItemsSection) object, fieldId);
        }
        return false;
    }
    /**
     * Header changes set 0x1, which lies outside the 0xe mask, so they only make
     * hasPendingBindings report true; the header item is not re-read.
     */
    private boolean onChangeHeader(ItemHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TitleItem Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecommendedItemsSection ViewModel, int fieldId) {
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
        RecommendedItemsSection viewModel = this.viewModel;
        TitleItem viewModelTitle = null;

        // Mask 0xe covers the header-item, section and invalidate-all bits. Example: a
        // notification from the current header item sets 0x2, so getHeader() is read again and
        // passed to setItem.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getHeader();
                }
                // Re-registers slot 1 on the item just read, so changes from a replaced item stop
                // arriving; a null item leaves the slot observing nothing.
                updateRegistration(1, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.header.setItem(viewModelTitle);
        }
        // Runs on every pass, even with no bits set, so the included binding applies its own
        // pending changes.
        executeBindingsOn(this.header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RecommendedItemsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
