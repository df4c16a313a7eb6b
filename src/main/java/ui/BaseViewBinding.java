/*
 * Abstract data-binding base that forwards setup to ViewDataBinding and stores one
 * AbstractFrameBinding for subclasses.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AbstractFrameBinding viewModel;

    /**
     * The first three arguments pass unchanged to ViewDataBinding, and vm is assigned once to the
     * final field.
     */
    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AbstractFrameBinding vm) {
        super(_bindingComponent, _root, _localFieldCount);
        viewModel = vm;
    }

}
