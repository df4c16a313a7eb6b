/*
 * Abstract binding that exposes one ImageView from its root layout and leaves setModel to
 * subclasses, which supply the FavoriteViewModel2 the layout binds to.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteViewModel2;

public abstract class AvatarImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    /**
     * The constructor does not set this field, so it is null until a subclass assigns it; no
     * getter is declared here.
     */
    protected FavoriteViewModel2 model;

    protected AvatarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setModel(FavoriteViewModel2 model);

}
