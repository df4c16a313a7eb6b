/*
 * Abstract binding with no exposed child views that holds a PushTitleItem model. Subclasses
 * implement setViewModel, and getViewModel returns the protected field, which is null until it is
 * assigned.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.thebase.base.contents.settings.push_settings.PushTitleItem;

public abstract class PushSettingsItemBinding2 extends ViewDataBinding {

    protected PushSettingsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PushTitleItem viewModel);

    public PushTitleItem getViewModel() {
        return viewModel;
    }

    protected PushTitleItem viewModel;


}
