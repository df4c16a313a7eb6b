/*
 * Binds a relative-layout root, two scroll views and a RecyclerView to a SearchResultViewModel,
 * and shows or hides the scroll views according to the model's observable state. setViewModel sets
 * bit 1 (2), a change in the observed state field sets bit 0 (1), and invalidateAll sets bit 2
 * (4); any of these makes executeBindings read the state again. Each pass registers the current
 * state field in slot 0, so a later change comes back through onFieldChange and onChangeField and
 * triggers a new rebind. ERROR shows resultScroll and NO_DATA shows searchScroll; any other state
 * hides both.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;
import app.search.result.SearchResultViewModel;

public class FragmentSearchResultItemsBindingImpl extends FragmentSearchResultItemsBinding 
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static { 
        // The recycler is found by id into slot 3. Slots 0 to 2 (the root and the two scroll
        // views) come from their binding tags, so mapBindings needs four slots.
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FragmentSearchResultItemsBindingImpl(DataBindingComponent _bindingComponent, 
            @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSearchResultItemsBindingImpl(DataBindingComponent _bindingComponent, 
            View _root, Object[] _bindings) {
        // The 1 declares one observed-field slot, which is used for the state ObservableField.
        super(_bindingComponent, _root, 1
            , (ScrollView) _bindings[2]
            , (ScrollView) _bindings[1]
            , (RecyclerView) _bindings[3]
        );
        this.mboundView0 = (RelativeLayout) _bindings[0];
        this.mboundView0.setTag(null);
        // Both scroll views have their visibility set by this binding, so their layout tags are
        // cleared just like the root's.
        this.resultScroll.setTag(null);
        this.searchScroll.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    private boolean onChangeField(ObservableField<SearchResultViewModel.State> field, int fieldId) {
        // Only BR._all from the state field schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                long oldDirtyFlags = mDirtyFlags;
                if (oldDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is bit 2, the invalidate-all bit. It falls inside the mask of 7 used in
            // executeBindings, so the first pass sets both visibilities.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        switch (localFieldId) {
            case (0) :
                return onChangeField((ObservableField) field, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(SearchResultViewModel ViewModel) {
        // Setting bit 1 makes the next executeBindings read the new model's state. The model's
        // state field is only registered for change events later, in executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Copying and clearing the flags under the lock means that a change arriving after
                // this point sets new bits for a later pass and is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
            SearchResultViewModel viewModel = mViewModel;
            int viewModelSTATEERRORAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
            int viewModelSTATENODATAAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
            boolean viewModelSTATEERROR = false;
            boolean viewModelSTATENODATA = false;
            ObservableField<SearchResultViewModel.State> viewModelA = null;
            SearchResultViewModel.State viewModelState = null;

        // The mask 7 covers bits 0 to 2: state change, new view model and invalidate-all. Example:
        // after only setViewModel the flags are 2, and 2 & 7 = 2, so the state is read again.
        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.getState()
                viewModelA = viewModel.getState();
            }
            // Runs even when viewModelA is null, so slot 0 stops listening to any earlier state
            // field. When a new field is passed, the listener moves to that field.
            updateRegistration(0, viewModelA);
            if (viewModelA != null) {
                viewModelState = viewModelA.get();
            }
            // read viewModel.state == SearchResultViewModel.State.ERROR
            viewModelSTATEERROR = (viewModelState) == (SearchResultViewModel.State.ERROR);
            // read viewModel.state == SearchResultViewModel.State.NO_DATA
            viewModelSTATENODATA = (viewModelState) == (SearchResultViewModel.State.NO_DATA);
            // The bits 16 or 8, and 64 or 32, record which branch of each conditional was chosen:
            // 16 for ERROR and 8 otherwise, 64 for NO_DATA and 32 otherwise. All of them lie
            // outside the mask of 7.
            if((dirtyFlags & 7) != 0) {
                if(viewModelSTATEERROR) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
            if((dirtyFlags & 7) != 0) {
                if(viewModelSTATENODATA) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }
            // read viewModel.state == SearchResultViewModel.State.ERROR ? View.VISIBLE : View.GONE
            viewModelSTATEERRORAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelSTATEERROR) ? View.VISIBLE : View.GONE);
            // read viewModel.state == SearchResultViewModel.State.NO_DATA ? View.VISIBLE : View.GONE
            viewModelSTATENODATAAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelSTATENODATA) ? View.VISIBLE : View.GONE);
        }
        // Example: state ERROR makes resultScroll VISIBLE and searchScroll GONE. A null view model
        // or a null state matches neither value, so both scroll views become GONE.
        if ((dirtyFlags & 7) != 0) {

            this.resultScroll.setVisibility(viewModelSTATEERRORAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.searchScroll.setVisibility(viewModelSTATENODATAAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and does not touch the binding.
        if (BR.viewModel == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
