/*
 * Drives one Button in a LinearLayout from an InquirySendButtonItem: enabled state from the item's
 * canSend ObservableBoolean, background from getSendButtonDrawable, and clicks forwarded to
 * onSendClick. Two observed slots feed onFieldChange: slot 0 is the ObservableBoolean and slot 1
 * the item, each setting its own dirty bit. setHandler fills slot 1 and requests a rebind.
 * executeBindings takes a locked snapshot of the bits and reads only what they call for. Whenever
 * the canSend path runs it re-registers the ObservableBoolean, and it then applies enabled state,
 * background and listener under the same masks.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import androidx.databinding.adapters.ViewBindingAdapter;

import app.inquiry.ui.InquirySendButtonItem;

public class ViewInquiryItemSendButtonBindingImpl extends DialogHandlerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button button;
    // listeners
    private ButtonClickListener mClickListener;

    public ViewInquiryItemSendButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewInquiryItemSendButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed slots are the canSend ObservableBoolean at 0 and the item at 1.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit is set and a binding is pending before invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((InquirySendButtonItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel( InquirySendButtonItem ViewModel, int fieldId) {
        // BR._all sets 0x2, which lies in all three masks 0xe, 0xb and 0xa, so drawable, enabled
        // state and listener are all redone. A sendButtonDrawable change sets 0x4, which is only
        // inside 0xe, so just the background is redone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.sendButtonDrawable) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(ObservableBoolean EnabledState, int fieldId) {
        // Any change of the boolean sets 0x1, which only mask 0xb contains, so only setEnabled
        // reruns.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in each of 0xe, 0xb and 0xa, so a full invalidate reapplies all three
                // button properties.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private InquirySendButtonItem value;
        /**
         * Returning null for a null item lets the caller hand the result straight to
         * setOnClickListener; otherwise this same listener comes back with its new target.
         */
        public ButtonClickListener setValue(InquirySendButtonItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever item setValue stored last.
            value.onSendClick(arg0);
        }
    }

    @Override
    public void setHandler( InquirySendButtonItem Handler) {
        // Slot 1 observes the item; its property notifications reach onChangeViewModel.
        updateRegistration(1, Handler);
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelEnabledState = false;
        ObservableBoolean viewModelEnabledStateObserver = null;
        InquirySendButtonItem handler = this.handler;
        boolean viewModelEnabledStateInt = false;
        android.graphics.drawable.Drawable viewModelSendButtonDrawable = null;
        ViewInquiryItemSendButtonBindingImpl.ButtonClickListener viewModelOnSendClickAndroidViewViewAndroidViewOnClickListener = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                    if ((dirtyFlags & 0xeL) != 0) {

                        // A null item leaves the drawable null, so setBackground receives null.
                        if(handler != null) {
                            // read viewModel.sendButtonDrawable
                            viewModelSendButtonDrawable = handler.getSendButtonDrawable();
                        }
                    }
                    if ((dirtyFlags & 0xbL) != 0) {

                        if(handler != null) {
                            // read viewModel.canSend
                            viewModelEnabledStateObserver = handler.getCanSend();
                        }
                        // Runs even when the observer is null, so observation moves off a previous
                        // canSend observable; changes of the new one come back as slot 0.
                        updateRegistration(0, viewModelEnabledStateObserver);


                        // A missing item or a missing observable leaves false, so the button is
                        // disabled.
                        if(viewModelEnabledStateObserver != null) {
                            // read viewModel.canSend.get()
                            viewModelEnabledState = viewModelEnabledStateObserver.get();
                        }
                    }
                    if ((dirtyFlags & 0xaL) != 0) {

                        if(handler != null) {
                            // The listener is created on first use and then reused.
                            if(mClickListener == null) {
                                mClickListener = new ViewInquiryItemSendButtonBindingImpl.ButtonClickListener();
                            }
                            viewModelOnSendClickAndroidViewViewAndroidViewOnClickListener = mClickListener.setValue(handler);
                        }
                    }
            // Runs whether or not the 0xb branch ran, but setEnabled below is guarded by the same
            // 0xb mask, so the default false is only applied when it was actually computed.
            viewModelEnabledStateInt = viewModelEnabledState;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.button.setEnabled(viewModelEnabledStateInt);
        }
        // A drawable-only change leaves flags 0x4: 0x4 & 0xe != 0 so setBackground runs, while 0x4
        // & 0xb and 0x4 & 0xa are 0, so enabled state and listener stay untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.button, viewModelSendButtonDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setOnClickListener(viewModelOnSendClickAndroidViewViewAndroidViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.canSend
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.sendButtonDrawable
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other ID returns false.
        if (BR.handler == variableId) {
            setHandler((InquirySendButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
