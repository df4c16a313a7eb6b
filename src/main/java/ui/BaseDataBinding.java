/*
 * Abstract ViewDataBinding subclass with no fields or views; its constructor just passes its three
 * arguments to the superclass.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
