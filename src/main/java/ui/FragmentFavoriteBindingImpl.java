/*
 * Binds a FavoriteViewModel to a favorites screen: the action button's text and visibility, the
 * recycler's visibility, and two included child bindings. The header gets the model's filter and
 * the footer gets the model as its handler. Four observable slots feed onFieldChange (0 filter, 1
 * header, 2 footer, 3 view model), and each sets bits in mDirtyFlags according to the flag mapping
 * comment. executeBindings copies and clears the flags, reads again only the properties whose
 * masks meet them, moves slot 0 onto the current filter, writes views, then runs the children's
 * pending bindings. invalidateAll and hasPendingBindings also pass through to both children.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

import in.thebase.base.R;

public class FragmentFavoriteBindingImpl extends ui.FavoriteFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 6 slots. At parent slot 1, the FrameLayout, layout_login is included
        // into slot 4 and fragment_favorite_no_item into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_login", "fragment_favorite_no_item"},
            new int[] {4, 5},
            new int[] {in.thebase.base.R.layout.layout_login, in.thebase.base.R.layout.fragment_favorite_no_item});
        // No view is mapped by id alone; the slots come from the layout's tags and the two
        // includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentFavoriteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the SwipeRefreshLayout at 0, the FrameLayout at 1, the RecyclerView at 2, the
        // button at 3 and the included bindings at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (ui.FilterBinding) bindings[4]
            , (ui.HandlerBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so their rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask executeBindings tests (0xf9, 0x89, 0xc8, 0xa8, 0x98,
                // 0x88), so one pass reads everything again. It also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so executeBindingsOn at the end of the next pass
        // rebinds their views.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the flag mapping: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4, and 3 gives 0x8
        // plus the property bits.
        switch (localFieldId) {
            case 0 :
                return handleFilterChange((app.inquiry.ui.InquiryChoiceViewModel) object, fieldId);
            case 1 :
                return handleHeaderChange((ui.FilterBinding) object, fieldId);
            case 2 :
                return handleFooterChange((ui.HandlerBinding) object, fieldId);
            case 3 :
                return handleViewModelChange((favorite3.FavoriteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean handleFilterChange(app.inquiry.ui.InquiryChoiceViewModel object, int fieldId) {
        // Only a whole-object notification counts; a specific property change on the filter
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean handleHeaderChange(ui.FilterBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean handleFooterChange(ui.HandlerBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean handleViewModelChange(favorite3.FavoriteViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // Property bits pick out single outputs. itemCount 0x10 meets only 0x98, so only recycler
        // visibility changes. selectedCount 0x20 meets 0xa8 (button text), and enabled 0x40 meets
        // 0xc8 (button visibility). For example, a selectedCount notification recomputes only the
        // button text.
        if (fieldId == BR.itemCount) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BR.selectedCount) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == BR.enabled) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(favorite3.FavoriteViewModel ViewModel) {
        // Slot 3 now listens to the new model instead of the previous one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model causes every property, the filter and the
            // footer handler to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        favorite3.FavoriteViewModel viewModel = this.mViewModel;
        app.inquiry.ui.InquiryChoiceViewModel viewModelFilter = null;
        int viewModelIsEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelIsEnabled = false;
        java.lang.String actionButtonResourcesGetStringBtnAddToSelectedItemIntegerValueOfViewModelGetSelectedCount = null;
        int viewModelGetItemCountInt0ViewVISIBLEViewGONE = 0;
        int viewModelGetItemCount = 0;
        boolean viewModelGetItemCountInt0 = false;
        int viewModelGetSelectedCount = 0;

        // 0xf9 is the union of the four read masks below; with none of those bits set, the reading
        // block is skipped.
        if ((dirtyFlags & 0xf9L) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFilter()
                        viewModelFilter = viewModel.getFilter();
                    }
                    // This runs whenever 0x89 is set, so a model-wide change or a new model moves
                    // slot 0 onto the current filter; a null filter leaves slot 0 unregistered.
                    updateRegistration(0, viewModelFilter);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled()
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                // 0x800 and 0x400 record the isEnabled branch in the local copy only, as the flag
                // mapping lists.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isEnabled() ? View.VISIBLE : View.GONE
                    viewModelIsEnabledViewVISIBLEViewGONE = ((viewModelIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedCount()
                        viewModelGetSelectedCount = viewModel.getSelectedCount();
                    }
                    // read actionButton.getResources().getString(R.string.btn_add_to_selected_item, Integer.valueOf(viewModel.getSelectedCount()))
                    actionButtonResourcesGetStringBtnAddToSelectedItemIntegerValueOfViewModelGetSelectedCount = actionButton.getResources().getString(R.string.btn_add_to_selected_item, java.lang.Integer.valueOf(viewModelGetSelectedCount));
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemCount()
                        viewModelGetItemCount = viewModel.getItemCount();
                    }

                    // read viewModel.getItemCount() == 0
                    viewModelGetItemCountInt0 = (viewModelGetItemCount) == (0);
                if((dirtyFlags & 0x98L) != 0) {
                    if(viewModelGetItemCountInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.getItemCount() == 0 ? View.VISIBLE : View.GONE
                    viewModelGetItemCountInt0ViewVISIBLEViewGONE = ((viewModelGetItemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringBtnAddToSelectedItemIntegerValueOfViewModelGetSelectedCount);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.actionButton.setVisibility(viewModelIsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The header receives the filter object, not the model, and only when 0x89 has bits
            // set.
            this.header.setFilter(viewModelFilter);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The footer receives the whole model as its handler; 0x88 means this happens only for
            // a new model, a model-wide change or invalidation.
            this.footer.setHandler(viewModel);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.recyclerView.setVisibility(viewModelGetItemCountInt0ViewVISIBLEViewGONE);
        }
        // The children run after the parent has set their variables, so they bind the new filter
        // and handler in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filter
        flag 1 (0x2L): header
        flag 2 (0x4L): footer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.itemCount
        flag 5 (0x20L): viewModel.selectedCount
        flag 6 (0x40L): viewModel.enabled
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.itemCount != 0
        flag 9 (0x200L): viewModel.itemCount == 0
        flag 10 (0x400L): !viewModel.isEnabled()
        flag 11 (0x800L): viewModel.isEnabled()
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value that is not a FavoriteViewModel throws
        // ClassCastException at the cast, while null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((favorite3.FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
