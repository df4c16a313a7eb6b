/*
 * Exposes a single title text view from the view_history_detail_pay_title layout. Inflation runs
 * through the three-argument inflate, which adds the default binding component. It then calls the
 * four-argument form, which builds the layout and casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class PayTitleBinding extends ViewDataBinding
{
    @NonNull
    public final TextView title;

    protected PayTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static PayTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The resource id decides which layout is built, and the cast assumes that layout's
        // binding is this class.
        return (PayTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_pay_title, root, attachToRoot, component);
    }
}
