/*
 * Declares a binding with no view fields of its own, only a protected view-model reference that
 * subclasses reach when they implement setShippingInfo.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.HistoryListViewModel;

/**
 * Base binding with one variable, a HistoryListViewModel, supplied through setShippingInfo.
 */
public abstract class KeyedBinding extends ViewDataBinding {

    protected HistoryListViewModel reviewSummary;

    protected KeyedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShippingInfo(HistoryListViewModel reviewSummary);
}
