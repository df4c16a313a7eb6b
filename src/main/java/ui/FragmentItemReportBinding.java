/*
 * Data binding for the item-report fragment layout. It gives typed access to the layout's button,
 * edit field, frame, relative layout and title view, and holds an
 * ItemReportFragment.ItemReportViewModel as its variable. The views are captured once in the
 * constructor and stay final. The view model can change later through the abstract setViewModel,
 * which a subclass implements.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.contents.item3.ItemReportFragment;

public abstract class FragmentItemReportBinding extends ViewDataBinding {
    protected FragmentItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Button reportButton,
            EditText reportEdit, FrameLayout reportFrame,
            RelativeLayout reportLayout, TextView reportTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportButton = reportButton;
        this.reportEdit = reportEdit;
        this.reportFrame = reportFrame;
        this.reportLayout = reportLayout;
        this.reportTitle = reportTitle;
    }

    public abstract void setViewModel(@Nullable ItemReportFragment.ItemReportViewModel viewModel);

    /**
     * Reads the protected field, which stays null until a subclass's setViewModel assigns it.
     */
    public ItemReportFragment.ItemReportViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component. The parent and attach flag act as in
        // LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public final Button reportButton;
    @NonNull
    public final EditText reportEdit;
    @NonNull
    public final FrameLayout reportFrame;
    @NonNull
    public final RelativeLayout reportLayout;
    @NonNull
    public final TextView reportTitle;
    protected ItemReportFragment.ItemReportViewModel viewModel;
}
