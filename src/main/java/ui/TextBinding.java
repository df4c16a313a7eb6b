/*
 * Keeps the header's link text view and the bound InquiryHeaderBaseItem for the generated
 * subclass. getViewModel returns null until the subclass stores a value.
 */
package ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.inquiry.ui.InquiryHeaderBaseItem;

/**
 * Binding for view_inquiry_item_header_base: the header text with its links. A subclass binds
 * the InquiryHeaderBaseItem.
 */
public abstract class TextBinding extends ViewDataBinding {

  @NonNull
  public final TextView linkTextView;

  /**
   * Protected so the subclass's binding pass can read it.
   */
  @Nullable
  protected InquiryHeaderBaseItem viewModel;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView linkTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkTextView = linkTextView;
  }

  public abstract void setViewModel(@Nullable InquiryHeaderBaseItem viewModel);

  @Nullable
  public InquiryHeaderBaseItem getViewModel() {
    return viewModel;
  }
}
