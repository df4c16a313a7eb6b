/*
 * Exposes the single push settings button of its layout and creates the binding by inflating
 * view_history_detail_push_settings with the data binding library. Callers either use the
 * three-argument inflate, which fills in the default component, or pass their own component to the
 * four-argument overload.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class HistoryDetailPushSettingsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton pushSettingsButton;

    protected HistoryDetailPushSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton pushSettingsButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushSettingsButton = pushSettingsButton;
    }

    @NonNull
    public static HistoryDetailPushSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryDetailPushSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a ViewDataBinding. The cast succeeds only when this layout
        // produces a binding of this type; otherwise a ClassCastException is thrown.
        return (HistoryDetailPushSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_push_settings, root, attachToRoot, component);
    }
}
