/*
 * Abstract binding for the no-news layout; it has no view fields or variables, so its constructor
 * only forwards to ViewDataBinding.
 */
package app.news.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoNewsItemBinding extends ViewDataBinding {


    protected NoNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
