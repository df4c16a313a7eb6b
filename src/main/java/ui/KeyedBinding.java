package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import inquiry.ReviewSummary;

/**
 * Base binding with one variable, a ReviewSummary, supplied through setShippingInfo.
 */
public abstract class KeyedBinding extends ViewDataBinding {

    protected ReviewSummary reviewSummary;

    protected KeyedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShippingInfo(ReviewSummary reviewSummary);
}
