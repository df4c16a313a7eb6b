/*
 * Binds the order-history fragment layout to two view models. An OrderHistoryListViewModel (mList)
 * supplies the reload button's click handler and, through the ObservableBoolean from its
 * getEmpty(), decides which of historyStub and recyclerView is visible. An InquiryChoiceViewModel
 * (mHistory) is forwarded to the included layout_login binding. Setters and observable callbacks
 * only OR bits into dirtyFlags under the object lock and request a rebind; executeBindings later
 * takes those bits and updates only the views whose masks intersect them. The included binding is
 * invalidated, checked for pending work and executed along with this one.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import binding.BR;
import app.inquiry.ui.InquiryChoiceViewModel;
import app.couponlist.OrderHistoryListViewModel;

/**
 * Dirty bits: 0x1 is the loading flag, 0x2 is mList, 0x4 is mHistory and 0x8 is a
 * full invalidate. Masks combine them; for example, 0xb = 0x1|0x2|0x8 covers everything that reads
 * the loading flag.
 */
public class FragmentOrderHistoryBindingImpl extends OrderHistoryFragmentBinding {

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with the
     * full-invalidate bit 0x8. It is only read or written while holding this object's monitor.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;

    private static final SparseIntArray viewIdMap;

    /**
     * Binding of the included layout_login, taken from slot 4 of the mapped bindings; it receives
     * mHistory through setFilter.
     */
    private final FilterBinding layoutLoginBinding;

    // cached click listener, reused across rebinds
    private ClickHandler orderListViewModelOnReloadClickAndroidViewViewOnClickListenerEnh;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Five binding slots: 0 the root FrameLayout, 1 the RecyclerView, 2 the ScrollView, 3 the
        // Button and 4 the included layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 0 includes layout_login and that its binding is stored in
        // slot 4.
        includedLayouts.setIncludes(0,
                new String[]{"layout_login"},
                new int[]{4},
                new int[]{R.layout.layout_login});
        // No views are looked up by id alone; every bound view comes from layout tags or the
        // include.
        viewIdMap = null;
    }

    public FragmentOrderHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-element array that the private constructor
        // then casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private FragmentOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots used by updateRegistration and
        // onFieldChange: 0 is the ObservableBoolean from mList, 1 is mList and 2 is mHistory.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (ScrollView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutLoginBinding = (FilterBinding) bindings[4];
        // Registering the include as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.layoutLoginBinding);
        this.historyStub.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidate replaces any pending bits; 0x8 alone
            // satisfies all three masks 0xb, 0xa and 0xc.
            dirtyFlags = 8L;
        }
        // The included binding tracks its own pending state, so it has to be invalidated
        // separately.
        layoutLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only in the included layout still counts as pending here.
        if (layoutLoginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local slot registered through updateRegistration to its dirty bit; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCheckoutViewModel((OrderHistoryListViewModel) object, fieldId);
            case 2 :
                return onChangeAccountViewModel((InquiryChoiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; a change to a named property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutViewModel(OrderHistoryListViewModel mList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModel(InquiryChoiceViewModel mHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderHistory(InquiryChoiceViewModel mHistory) {
        // Registers slot 2 so that later whole-object notifications from this model reach
        // onChangeAccountViewModel.
        updateRegistration(2, mHistory);
        this.mHistory = mHistory;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderHistory);
        super.requestRebind();
    }
    @Override
    public void setOrderListViewModel(OrderHistoryListViewModel mList) {
        updateRegistration(1, mList);
        this.mList = mList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderListViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingFlagBoolean = false;
        OrderHistoryListViewModel mList = this.mList;
        InquiryChoiceViewModel mHistory = this.mHistory;
        int loadingFlagViewGONEViewVISIBLE = 0;
        View.OnClickListener orderListViewModelOnReloadClickAndroidViewViewOnClickListener = null;
        int loadingFlagViewVISIBLEViewGONE = 0;
        ObservableBoolean loadingFlag = null;
        // Runs when the flag, mList or everything changed (0x1|0x2|0x8).
        if ((dirtyFlags & 0xbL) != 0) {


            if (mList != null) {
                // read mList.getLoadingFlag()
                loadingFlag = mList.getEmpty();
            }
            // Registers slot 0 again on every pass, so the ObservableBoolean returned by the
            // current mList is the one being observed.
            updateRegistration(0, loadingFlag);


            // If mList or its flag is null, the value stays false, which shows the list and hides
            // the stub.
            if (loadingFlag != null) {
                // read mList.getLoadingFlag().get()
                loadingFlagBoolean = loadingFlag.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(loadingFlagBoolean) {
                    dirtyFlags |= 0xa0L;
                }
                else {
                    dirtyFlags |= 0x50L;
                }
            }


                // read mList.getLoadingFlag().get() ? View.GONE : View.VISIBLE
                loadingFlagViewGONEViewVISIBLE = ((loadingFlagBoolean) ? (View.GONE) : (View.VISIBLE));
                // read mList.getLoadingFlag().get() ? View.VISIBLE : View.GONE
                loadingFlagViewVISIBLEViewGONE = ((loadingFlagBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Rebuilds the click handler when mList changed or on a full invalidate (0x2|0x8). If
        // mList is null the handler stays null, and the button's listener is cleared further down.
        if ((dirtyFlags & 0xaL) != 0) {



                if (mList != null) {
                    // read (mList::onReloadClick)
                    orderListViewModelOnReloadClickAndroidViewViewOnClickListener = (((this.orderListViewModelOnReloadClickAndroidViewViewOnClickListenerEnh == null) ? (this.orderListViewModelOnReloadClickAndroidViewViewOnClickListenerEnh = new ClickHandler()) : this.orderListViewModelOnReloadClickAndroidViewViewOnClickListenerEnh).withListener(mList));
                }
        }

        // A change to mHistory, or a full invalidate (0x4|0x8), pushes mHistory to the included
        // layout.
        if ((dirtyFlags & 0xcL) != 0) {

                layoutLoginBinding.setFilter(mHistory);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setOnClickListener(orderListViewModelOnReloadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a true flag gives historyStub VISIBLE and recyclerView GONE; a false flag
            // gives the reverse.
            this.historyStub.setVisibility(loadingFlagViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(loadingFlagViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(layoutLoginBinding);
    }
    // Listener Stub Implementations
    // callback impls
    public static class ClickHandler implements View.OnClickListener{
        /**
         * The same handler is reused across rebinds, and each withListener call replaces the
         * target view model.
         */
        private OrderHistoryListViewModel listener;
        public ClickHandler withListener(OrderHistoryListViewModel listener) {
            this.listener = listener;
            // Returns null for a null view model, so the caller hands setOnClickListener a null
            // listener.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the click, together with the clicked view, to the bound view model's
            // onReloadClick.
            this.listener.onReloadClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not applied.
        boolean variableSet = true;
        if (BR.orderHistory == variableId) {
            setOrderHistory((InquiryChoiceViewModel) variable);
        }
        else if (BR.orderListViewModel == variableId) {
            setOrderListViewModel((OrderHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
