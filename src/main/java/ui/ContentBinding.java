/*
 * Carries an inquiry shop info item for a layout with no exposed child views. The abstract
 * setContent is where a subclass receives it, and the field starts null.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryShopInfoItem;

public abstract class ContentBinding extends ViewDataBinding
{
    protected InquiryShopInfoItem content;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContent(InquiryShopInfoItem content);
}
