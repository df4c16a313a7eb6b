/*
 * Abstract data binding that carries one InquirySectionItem; the concrete subclass implements
 * setContentData, and no getter is declared here.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquirySectionItem;

public abstract class ContentDataBinding extends ViewDataBinding {

    /**
     * Protected so the subclass that implements setContentData can store the value.
     */
    protected InquirySectionItem mContentData;

    protected ContentDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContentData(InquirySectionItem contentData);
}
