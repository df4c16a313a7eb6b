/*
 * Holds one title TextView from its layout and no bound data, so it has no setter. The view is
 * stored exactly as the constructor receives it.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding
{
    @NonNull
    public final TextView title;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
