/*
 * Binds the message screen: a header button, a help text view, a message recycler and several
 * included layouts. It also declares three bindable variables: a choice view model, a message list
 * view model and a show flag. It has no inflate methods, and all three variables are set through
 * abstract setters.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.contents.message.MessageListViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;

public abstract class MessageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button shopHeader;
    /**
     * inputArea, scrollToLatest and recyclerSwipe are included-layout bindings, not plain views.
     */
    @NonNull
    public final ItemEditBinding2 inputArea;
    @NonNull
    public final View bottomStub;
    @NonNull
    public final PlainViewBinding scrollToLatest;
    @NonNull
    public final in.thebase.base.contents.message.MessageRecyclerView recycler;
    @NonNull
    public final ToolbarShadowBinding recyclerSwipe;
    @NonNull
    public final android.widget.TextView helpButton;
    /**
     * Each variable field starts null until something assigns it.
     */
    @Nullable
    protected InquiryChoiceViewModel mCallback;
    @Nullable
    protected MessageListViewModel mMessageViewModel;
    @Nullable
    protected Boolean mShow;

    protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button shopHeader
        , ItemEditBinding2 inputArea
        , View bottomStub
        , PlainViewBinding scrollToLatest
        , in.thebase.base.contents.message.MessageRecyclerView recycler
        , ToolbarShadowBinding recyclerSwipe
        , android.widget.TextView helpButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopHeader = shopHeader;
        this.inputArea = inputArea;
        this.bottomStub = bottomStub;
        this.scrollToLatest = scrollToLatest;
        this.recycler = recycler;
        this.recyclerSwipe = recyclerSwipe;
        this.helpButton = helpButton;
    }

    /**
     * setUser takes the InquiryChoiceViewModel that matches mCallback, and setEnabled takes the
     * Boolean that matches mShow.
     */
    public abstract void setUser(@Nullable InquiryChoiceViewModel Callback);
    public abstract void setMessageViewModel(@Nullable MessageListViewModel MessageViewModel);
    public abstract void setEnabled(@Nullable Boolean Show);
    /**
     * Returns mShow as stored, without unboxing, so a null value reaches the caller unchanged.
     */
    @Nullable
    public Boolean getEnabled() { return mShow; }

}
