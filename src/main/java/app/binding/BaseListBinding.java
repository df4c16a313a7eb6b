/*
 * Holds direct references to the views of a list screen layout: two LinearLayouts, a RecyclerView,
 * the included toolbar-shadow binding, a start Button and a title TextView. A concrete subclass
 * resolves these views and hands them to the constructor once, after which the final fields never
 * change.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.AbstractBinding;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout listHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AbstractBinding toolbarShadow;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView titleView;

    /**
     * Passes the binding component, root view and number of observed local fields up to
     * ViewDataBinding, then stores each view exactly as received, with no checks of its own.
     */
    protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LinearLayout listHeader, RecyclerView recyclerView, AbstractBinding toolbarShadow, Button startButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.toolbarShadow = toolbarShadow;
        this.startButton = startButton;
        this.titleView = titleView;
    }
}
