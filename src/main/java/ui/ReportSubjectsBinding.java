/*
 * Exposes the RecyclerView of the dialog_report_subjects layout. The three-argument inflate passes
 * the default binding component to the four-argument form, which inflates that layout and casts
 * the binding it gets back to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class ReportSubjectsBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView recyclerView;

    protected ReportSubjectsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView is only stored; nothing here sets its adapter or layout manager.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ReportSubjectsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportSubjectsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReportSubjectsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report_subjects, root, attachToRoot, component);
    }
}
