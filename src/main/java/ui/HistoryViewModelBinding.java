/*
 * Base binding that carries an optional InquiryTicketInfoItem in mHistoryViewModel. It holds no
 * views of its own and leaves storing and applying the item to setHistoryViewModel.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryTicketInfoItem;

public abstract class HistoryViewModelBinding extends ViewDataBinding {
    @Nullable
    protected InquiryTicketInfoItem mHistoryViewModel;

    protected HistoryViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHistoryViewModel(@Nullable InquiryTicketInfoItem HistoryViewModel);

}
