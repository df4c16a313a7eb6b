package ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables and exposes only the listView view.
 */
public abstract class ListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ListView listView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
