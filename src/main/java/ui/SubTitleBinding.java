/*
 * Data binding for the view_history_detail_pay_sub_title layout. It exposes a single TextView and
 * declares no variables, so callers inflate it through the static methods and read subTitle
 * directly.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class SubTitleBinding extends ViewDataBinding {
    protected SubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subTitle = subTitle;
    }

    @NonNull
    public final TextView subTitle;

    @NonNull
    public static SubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Short form that fills in the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With attachToRoot false,
        // root, if given, only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_pay_sub_title, root, attachToRoot, bindingComponent);
    }

}
