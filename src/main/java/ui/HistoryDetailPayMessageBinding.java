/*
 * Abstract data binding for view_history_detail_pay_message that exposes its single message
 * TextView and declares no variables. Callers inflate it through the three-argument inflate, which
 * supplies the default binding component and delegates to the four-argument form.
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

public abstract class HistoryDetailPayMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    protected HistoryDetailPayMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    public static HistoryDetailPayMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryDetailPayMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, a non-null
        // root only provides layout parameters.
        return ViewDataBinding.<HistoryDetailPayMessageBinding>inflateInternal(inflater, R.layout.view_history_detail_pay_message, root, attachToRoot, component);
    }
}
