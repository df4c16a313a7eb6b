/*
 * Data binding class for the fragment_settings layout that exposes the layout's ListView as a
 * field. The three-argument inflate supplies DataBindingUtil's default component to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;


    /**
     * Hands the component, root view and local field count to ViewDataBinding, then keeps the
     * ListView reference.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
}
