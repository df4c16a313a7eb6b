/*
 * Abstract data-binding base whose one variable is an InquirySendButtonItem handler, kept in a
 * protected field, with setHandler left for a subclass to implement.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquirySendButtonItem;

public abstract class DialogHandlerBinding extends ViewDataBinding {
    protected InquirySendButtonItem handler;

    protected DialogHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHandler(@Nullable InquirySendButtonItem handler);

}
