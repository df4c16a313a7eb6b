/*
 * Holds direct references to the views of a start screen layout: the same kinds of views as the
 * list screen, plus a content FrameLayout and a second TextView for a message. A concrete subclass
 * resolves the views once and passes them to the constructor, and the final fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.AbstractBinding;

public abstract class BaseStartBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AbstractBinding toolbarShadow;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView messageView;

    protected BaseStartBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, FrameLayout contentFrame, TextView titleView, RecyclerView recyclerView, AbstractBinding toolbarShadow, Button startButton, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbarShadow = toolbarShadow;
        this.startButton = startButton;
        this.messageView = messageView;
    }
}
