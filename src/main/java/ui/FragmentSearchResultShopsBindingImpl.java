/*
 * Binds a relative-layout root, two scroll views and a RecyclerView to a SearchResult2 variable,
 * and shows or hides the scroll views according to its observable state. The dirty bits are 0x1
 * for a change in the state field, 0x2 for a new searchResult and 0x4 for invalidate-all.
 * executeBindings copies and clears these bits, reads the state again and registers the current
 * state field in slot 0 so later changes arrive through onFieldChange. It then shows resultScroll
 * only for ERROR and emptyScroll only for NO_DATA; any other state, or a missing result or state,
 * hides both.
 */
package ui;

import binding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ResourceCodes;
import search.result.SearchResult2;

public class FragmentSearchResultShopsBindingImpl extends SearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler is found by id into slot 3. The root and the two scroll views take slots 0
        // to 2 from their tags.
        sViewsWithIds.put(in.thebase.base.R.id.recycler, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    @Override
    public void setSearchResult(@Nullable SearchResult2 SearchResult) {
        // Storing the result and setting 0x2 before the rebind request means the next
        // executeBindings sees a change and reads the new result's state field.
        // notifyPropertyChanged tells listeners that BR.searchResult changed.
        this.searchResult = SearchResult;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the object last passed to updateRegistration(0, …) in
                // executeBindings, which is the result's state field.
                return onChangeStatusLiveData((ObservableField<SearchResult2.State>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. That value lies inside the 0x7 mask, so a
                // full pass follows.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentSearchResultShopsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultShopsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot that is used for the state field.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultScroll.setTag(null);
        this.emptyScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeStatusLiveData(ObservableField<SearchResult2.State> Observable, int fieldId) {
        // Only the whole-object id ResourceCodes._all sets the state bit and returns true. Any
        // other property id returns false.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy shadows the field. Taking and clearing the flags under one lock means
            // that changes made after this point schedule a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<SearchResult2.State> statusLiveDataInvClearResultState = null;
        SearchResult2.State statusLiveDataInvClearResultState0 = null;
        boolean statusLiveDataInvClearResultStateERROR1 = false;
        boolean statusLiveDataInvClearResultStateNODATA1 = false;
        int searchResultStatusErrorViewVISIBLEViewGONE1 = 0;
        int searchResultStatusNoDataViewVISIBLEViewGONE1 = 0;
        SearchResult2 searchResult1 = this.searchResult;

        // Example: a state change on its own gives flags of 0x1, and 0x1 & 0x7 = 0x1, so the state
        // is read again. Bits 0x8 and above fall outside this mask.
        if ((dirtyFlags & 0x7L) != 0) {

                if (searchResult1 != null) {
                    // read searchResult.state
                    statusLiveDataInvClearResultState = searchResult1.getState();
                }
                // Runs on every pass, even with null, so the slot-0 listener moves from an old
                // state field to the current one, or is dropped when there is no field.
                updateRegistration(0, statusLiveDataInvClearResultState);

                if (statusLiveDataInvClearResultState != null) {
                    // read searchResult.state.get()
                    statusLiveDataInvClearResultState0 = statusLiveDataInvClearResultState.get();
                }

                statusLiveDataInvClearResultStateERROR1 = (statusLiveDataInvClearResultState0) == (SearchResult2.State.ERROR);
                statusLiveDataInvClearResultStateNODATA1 = (statusLiveDataInvClearResultState0) == (SearchResult2.State.NO_DATA);
            // These bits record the branch that was taken: 0x10 for ERROR and 0x8 otherwise, 0x40
            // for NO_DATA and 0x20 otherwise. They lie outside 0x7, so they do not change the mask
            // checks below.
            if((dirtyFlags & 0x7L) != 0) {
                if(statusLiveDataInvClearResultStateERROR1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(statusLiveDataInvClearResultStateNODATA1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                searchResultStatusErrorViewVISIBLEViewGONE1 = ((statusLiveDataInvClearResultStateERROR1) ? (View.VISIBLE) : (View.GONE));
                searchResultStatusNoDataViewVISIBLEViewGONE1 = ((statusLiveDataInvClearResultStateNODATA1) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: state NO_DATA gives resultScroll GONE and emptyScroll VISIBLE, and state ERROR
        // gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.resultScroll.setVisibility(searchResultStatusErrorViewVISIBLEViewGONE1);
            this.emptyScroll.setVisibility(searchResultStatusNoDataViewVISIBLEViewGONE1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.searchResult is accepted. A null value is still stored and triggers a rebind,
        // while any other id returns false.
        if (BR.searchResult == variableId) {
            setSearchResult((SearchResult2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
