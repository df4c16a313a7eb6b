/*
 * Wraps the view_option_title layout, made of a plain view and a title text view. The
 * three-argument inflate fills in the default binding component and calls the four-argument form,
 * which inflates the layout and casts the binding to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class OptionTitleBinding extends ViewDataBinding
{
    @NonNull
    public final View view;
    @NonNull
    public final AppCompatTextView titleText;

    protected OptionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.titleText = titleText;
    }

    @NonNull
    public static OptionTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If this layout produced a binding of any other type, the cast would fail with
        // ClassCastException.
        return (OptionTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_option_title, root, attachToRoot, component);
    }
}
