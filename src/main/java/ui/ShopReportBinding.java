/*
 * Turns the fragment_shop_report layout into a binding that exposes a submit button, a reason
 * input, a progress frame, a content layout and empty-state text, plus one ReportViewModel
 * variable. Inflation mirrors the list bindings: the short overload adds the default component,
 * and the long one calls inflateInternal with this layout id. The view model goes in only through
 * the abstract setReport, which concrete subclasses implement.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import shop3.ShopReportFragment.ReportViewModel;

public abstract class ShopReportBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText reasonInput;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    // variables
    protected ReportViewModel report;

    @NonNull
    public static ShopReportBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup container,
                                            boolean attachToParent) {
        // Passes the component held by DataBindingUtil, so a caller with no component of its own
        // still inflates.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopReportBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup container,
                                            boolean attachToParent,
                                            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_report, container,
                attachToParent, component);
    }

    protected ShopReportBinding(Object component, View root, int iFields, Button submitButton,
                                EditText reasonInput, FrameLayout progressLayout,
                                RelativeLayout contentLayout, TextView emptyText) {
        super(component, root, iFields);
        this.submitButton = submitButton;
        this.reasonInput = reasonInput;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }

    public abstract void setReport(ReportViewModel report);

    /**
     * Only reads the protected field, so it returns null unless a subclass's setReport, or other
     * subclass code, has stored a model.
     */
    public ReportViewModel getReport() {
        return report;
    }
}
