/*
 * Abstract data-binding base whose only variable is a FavoriteViewModel named handler, held in a
 * protected field, with setHandler left for subclasses to implement.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import favorite3.FavoriteViewModel;

public abstract class HandlerBinding extends ViewDataBinding {
    protected FavoriteViewModel handler;

    protected HandlerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHandler(@Nullable FavoriteViewModel handler);

}
