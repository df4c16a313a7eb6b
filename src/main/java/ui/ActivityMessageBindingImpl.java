/*
 * Binds the message screen: it finds the tagged views and four included layouts, then reads the
 * message list view model's observable fields and the enabled and user variables. Those values go
 * into the included binding inputArea, the visibilities of the message, send and login parts, and
 * the login include's filter. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, recomputes only the values whose bits are
 * set, and then runs the nested bindings. invalidateAll and hasPendingBindings both reach the four
 * nested bindings as well.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.contents.message.MessageListViewModel;
import in.thebase.base.contents.message.MessageRecyclerView;
import in.thebase.base.models.Item;
import app.inquiry.ui.InquiryChoiceViewModel;

public class ActivityMessageBindingImpl extends MessageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The view in slot 0 holds toolbar_shadow (slot 5), the one in slot 1
        // holds layout_login (slot 8), and the one in slot 3 holds view_message_new and
        // view_message_send_pane (slots 6 and 7).
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0,
            new String[] {"toolbar_shadow"},
            new int[] {5},
            new int[] {in.thebase.base.R.layout.toolbar_shadow});
        INCLUDES.setIncludes(1,
            new String[] {"layout_login"},
            new int[] {8},
            new int[] {in.thebase.base.R.layout.layout_login});
        INCLUDES.setIncludes(3,
            new String[] {"view_message_new", "view_message_send_pane"},
            new int[] {6, 7},
            new int[] {in.thebase.base.R.layout.view_message_new,
                            in.thebase.base.R.layout.view_message_send_pane});
        // Ids fill only slots 9 to 11; slots 0 to 4 are tagged views, which is why their tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.thebase.base.R.id.navigation_bar_border, 9);
        sViewsWithIds.put(in.thebase.base.R.id.txt_message_help, 10);
        sViewsWithIds.put(in.thebase.base.R.id.btn_contact_mail, 11);
    }
    /**
     * Bits 0x1 to 0x100 follow the nine observed local fields, 0x200 is enabled, 0x400 is
     * messageViewModel and 0x800 is a full invalidation. Bits above those are set only on the
     * local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final FrameLayout mFrameLayout;
    /**
     * The layout_login include is not exposed by the superclass, so it is kept here for
     * invalidation, pending checks, the filter and visibility.
     */
    private final FilterBinding mNavigationBar;
    @NonNull
    private final LinearLayout mMessageLayout;
    @NonNull
    private final LinearLayout mSendLayout;

    public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the twelve declared in INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, ids 0 to 8, are the ones onFieldChange dispatches on and
        // updateRegistration uses.
        super(bindingComponent, root, 9
            , (Button) bindings[11]
            , (ItemEditBinding2) bindings[7]
            , (android.view.View) bindings[9]
            , (PlainViewBinding) bindings[6]
            , (MessageRecyclerView) bindings[2]
            , (ToolbarShadowBinding) bindings[5]
            , (TextView) bindings[10]
            );
        // Ties each nested binding to this one, so their rebind requests are handled through this
        // binding's pass.
        setContainedBinding(this.inputArea);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[1];
        this.mFrameLayout.setTag(null);
        this.mNavigationBar = (FilterBinding) bindings[8];
        setContainedBinding(this.mNavigationBar);
        this.mMessageLayout = (LinearLayout) bindings[3];
        this.mMessageLayout.setTag(null);
        this.mSendLayout = (LinearLayout) bindings[4];
        this.mSendLayout.setTag(null);
        setContainedBinding(this.recyclerSwipe);
        this.recycler.setTag(null);
        setContainedBinding(this.scrollToLatest);
        setRootTag(root);
        // The first pass is scheduled with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is set, and every mask tested in executeBindings contains it, so a
                // single pass recomputes and applies every value.
                mDirtyFlags = 2048L;
        }
        // Nested bindings keep their own flags, so they are invalidated separately.
        scrollToLatest.invalidateAll();
        recyclerSwipe.invalidateAll();
        inputArea.invalidateAll();
        mNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has work pending while any nested binding does, even if this binding's
        // own flags are clear.
        if (scrollToLatest.hasPendingBindings()) {
            return true;
        }
        if (recyclerSwipe.hasPendingBindings()) {
            return true;
        }
        if (inputArea.hasPendingBindings()) {
            return true;
        }
        if (mNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable InquiryChoiceViewModel User) {
        // The user object itself is observed. updateRegistration moves the listener for local
        // field 8 to the new object, and its later changes reach onChangeMessageSender, which sets
        // the same 0x100 bit.
        updateRegistration(8, User);
        this.mCallback = User;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // This value is not observed, so only a new call marks 0x200.
        this.mShow = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setMessageViewModel(@Nullable MessageListViewModel MessageViewModel) {
        // The view model itself is not registered; its fields are registered during the next pass,
        // and 0x400 is in every mask that reads them.
        this.mMessageViewModel = MessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.messageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagA((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((androidx.databinding.ObservableField<in.thebase.base.models.Item>) object, fieldId);
            case 2 :
                return onChangeFlagB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInfo((ToolbarShadowBinding) object, fieldId);
            case 4 :
                return onChangeFlagC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDetail((PlainViewBinding) object, fieldId);
            case 6 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeSettings((ItemEditBinding2) object, fieldId);
            case 8 :
                return onChangeMessageSender((InquiryChoiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagA(androidx.databinding.ObservableBoolean FlagA, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; a change reported with any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(androidx.databinding.ObservableField<in.thebase.base.models.Item> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagB(androidx.databinding.ObservableBoolean FlagB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(ToolbarShadowBinding Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagC(androidx.databinding.ObservableBoolean FlagC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(PlainViewBinding Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettings(ItemEditBinding2 Settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSender(InquiryChoiceViewModel MessageSender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while this pass
            // runs marks a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mShow;
        MessageListViewModel viewModel = mMessageViewModel;
        InquiryChoiceViewModel user = mCallback;
        // 0xa00 is the enabled bit 0x200 plus the full-invalidation bit 0x800.
        long enabledDirtyFlags = dirtyFlags & 0xa00L;
        int toolbarVisibility;
        if (enabledDirtyFlags != 0) {
            // safeUnbox turns null into false, so an unset enabled hides the view just as false
            // does.
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = safeUnbox(enabled);
            if (enabledDirtyFlags != 0) {
                // These branch bits go only into the local copy and are not stored back.
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxEnabled ? 8192L : 4096L;
            }
            toolbarVisibility = androidxDatabindingViewDataBindingSafeUnboxEnabled ? View.VISIBLE : View.GONE;
        } else {
            // This default is never applied, because the setter that uses it is guarded by the
            // same 0xa00 mask.
            toolbarVisibility = View.VISIBLE;
        }
        // Each default stays unused unless its mask is set, since every setter below checks the
        // same mask that computes its value.
        boolean flagAFlagVisibleFlag = false;
        Item viewModelItemsItem = null;
        boolean flagBFlagVisibleFlag = false;
        boolean flagCFlagVisibleFlag = false;
        int sendVisibility = View.VISIBLE;
        int messagesVisibility = View.VISIBLE;
        int loginVisibility = View.VISIBLE;

        // 0xc57 is the union of the five view-model masks below, so a pass that touches none of
        // them skips the whole block.
        if ((dirtyFlags & 0xc57L) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableBoolean viewModelMessageAppEnabled = null;
                if (viewModel != null) {
                    viewModelMessageAppEnabled = viewModel.getMessageAppEnabled();
                }
                // Registering null removes the listener from the previous field. With no view
                // model, nothing on this field triggers rebinds and the flag stays false.
                updateRegistration(0, viewModelMessageAppEnabled);
                if (viewModelMessageAppEnabled != null) {
                    flagAFlagVisibleFlag = viewModelMessageAppEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Item> viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsItem = viewModelItems.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean viewModelHasNewMessages = null;
                if (viewModel != null) {
                    viewModelHasNewMessages = viewModel.getHasNewMessages();
                }
                updateRegistration(2, viewModelHasNewMessages);
                if (viewModelHasNewMessages != null) {
                    flagBFlagVisibleFlag = viewModelHasNewMessages.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    viewModelSending = viewModel.getSending();
                }
                updateRegistration(4, viewModelSending);
                if (viewModelSending != null) {
                    flagCFlagVisibleFlag = viewModelSending.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt viewModelViewState = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                }
                updateRegistration(6, viewModelViewState);
                // With no view model or no field, the state stays 0, which shows the message list.
                int viewState = 0;
                if (viewModelViewState != null) {
                    viewState = viewModelViewState.get();
                }
                // view state 0 shows the message list, 1 the send layout, 2 the login layout
                boolean sendShown = viewState == 1;
                boolean messagesShown = viewState == 0;
                boolean loginShown = viewState == 2;
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= sendShown ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= messagesShown ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= loginShown ? 524288L : 262144L;
                }
                // For example, state 1 gives send VISIBLE and messages and login GONE. A value
                // outside 0 to 2 hides all three.
                sendVisibility = sendShown ? View.VISIBLE : View.GONE;
                messagesVisibility = messagesShown ? View.VISIBLE : View.GONE;
                loginVisibility = loginShown ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.inputArea.setSelectedFlag(flagAFlagVisibleFlag);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.inputArea.setVisibleFlag(flagBFlagVisibleFlag);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.inputArea.setEditableFlag(flagCFlagVisibleFlag);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.inputArea.setItem(viewModelItemsItem);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The login include's root follows the login state, and the recycler follows the
            // message layout.
            this.mNavigationBar.getRoot().setVisibility(loginVisibility);
            this.mMessageLayout.setVisibility(messagesVisibility);
            this.mSendLayout.setVisibility(sendVisibility);
            this.recycler.setVisibility(messagesVisibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // This runs on a new user, on a change reported by the observed user, or on full
            // invalidation.
            this.mNavigationBar.setFilter(user);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // If enabled is false or null, the recyclerSwipe root is hidden; if it is true, the
            // root is shown.
            this.recyclerSwipe.getRoot().setVisibility(toolbarVisibility);
        }
        // Nested bindings run after the inputArea setters above, so they apply this pass's
        // values in the same frame.
        executeBindingsOn(scrollToLatest);
        executeBindingsOn(recyclerSwipe);
        executeBindingsOn(inputArea);
        executeBindingsOn(mNavigationBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter so generic callers can set variables by id.
        if (BR.user == variableId) {
            setUser((InquiryChoiceViewModel) variable);
        }
        else if (BR.messageViewModel == variableId) {
            setMessageViewModel((MessageListViewModel) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }
}
