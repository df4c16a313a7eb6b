/*
 * Exposes one LinearLayout container from its layout and holds the chat message list data passed
 * to setInfo, which subclasses implement. No getter is declared, so only subclasses or classes in
 * package ui can read the info field.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.chat.message.MessageListData;

public abstract class ContainerBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout container;
    protected MessageListData info;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setInfo(MessageListData info);
}
