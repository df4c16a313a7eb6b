/*
 * Abstract data-binding base for a layout that takes an InquiryChoiceViewModel; subclasses
 * implement setFilter, and the protected filter field gives them a place to keep it.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryChoiceViewModel;

public abstract class FilterBinding extends ViewDataBinding {

    protected InquiryChoiceViewModel filter;
    protected FilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFilter(InquiryChoiceViewModel filter);

}
