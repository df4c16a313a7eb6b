/*
 * Holds the InquiryHeaderShopItem that the generated subclass sets through setViewModel and reads
 * when it binds.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryHeaderShopItem;

/**
 * Abstract binding holding an InquiryHeaderShopItem view model. Subclasses implement setViewModel.
 */
public abstract class HeaderShopBinding extends ViewDataBinding {

    /**
     * Protected so that subclasses can read it while binding. There is no getter, so code outside
     * the package cannot read it back.
     */
    protected InquiryHeaderShopItem mViewModel;

    protected HeaderShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(InquiryHeaderShopItem viewModel);
}
