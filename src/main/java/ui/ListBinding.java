package ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables and exposes only the list view.
 */
public abstract class ListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ListView list;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
