/*
 * Stores the InquiryUserInfoItem for the generated subclass. There is no getter, so only
 * subclasses and this package can read it.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryUserInfoItem;

/**
 * Declares no views; subclasses bind an InquiryUserInfoItem through setViewModel.
 */
public abstract class UserInfoBinding extends ViewDataBinding {

  protected InquiryUserInfoItem viewModel;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(InquiryUserInfoItem viewModel);
}
