/*
 * Abstract data-binding base for a layout with one bound Button, exposing that button and holding
 * a FavoriteViewModel that subclasses supply through setModel.
 */
package ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button actionButton;
    // variables
    protected FavoriteViewModel model;


    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button ActionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = ActionButton;
    }
    /**
     * The base class never assigns model, so it stays null until an implementation sets it.
     */
    public abstract void setModel(FavoriteViewModel Model);

}
