/*
 * Abstract data-binding base whose constructor only forwards its three arguments to
 * ViewDataBinding unchanged.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
	protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount
) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
