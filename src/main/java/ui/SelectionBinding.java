/*
 * Base for a layout bound to an InquiryContentItem with no exposed views; only a setter exists, so
 * mModel is read only from subclasses or from package ui.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryContentItem;

public abstract class SelectionBinding extends ViewDataBinding {

  protected InquiryContentItem mModel;

  protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(InquiryContentItem model);

}
