/*
 * Abstract binding that exposes no views of its own and only declares an ImageBinder model slot
 * for subclasses to fill through setModel.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.ImageBinder;

public abstract class ContentBinding2 extends ViewDataBinding {

    protected ImageBinder model;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ImageBinder model);

}
