/*
 * Binds the view_history_detail_text_set layout, exposing a label TextView, a value TextView and a
 * pair of strings as its variable. Instances come from inflate, which passes the default component
 * on to inflateWithComponent. Data arrives through setValues, whose body the concrete subclass
 * provides.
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

import kotlin.Pair;

public abstract class HistoryDetailTextSetBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView valueText;
    /**
     * Protected so that the subclass implementing setValues can reach the pair.
     */
    protected Pair<String, String> values;

    protected HistoryDetailTextSetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelFirst, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFirst = labelFirst;
        this.valueText = valueText;
    }

    @NonNull
    public static HistoryDetailTextSetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailTextSetBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that ViewDataBinding creates for this layout; the cast fails if that
        // binding is not of this type.
        return (HistoryDetailTextSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_text_set, root, attachToRoot, component);
    }

    public abstract void setValues(Pair<String, String> values);
}
