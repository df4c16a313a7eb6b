/*
 * Abstract data-binding base that keeps a nullable ReviewDisposer in a protected field; subclasses
 * implement setHandler, and getHandler simply returns the stored value.
 */
package ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.review.ReviewDisposer;

/**
 * Binding for view_shop_review_result_no_item. It exposes no views; a subclass holds the
 * ReviewDisposer handler.
 */
public abstract class ViewModelBinding3 extends ViewDataBinding {

  @Nullable
  protected ReviewDisposer handler;

  protected ViewModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getHandler reads the field directly, so it stays null unless an implementation assigns the
   * field here.
   */
  public abstract void setHandler(@Nullable ReviewDisposer handler);

  @Nullable
  public ReviewDisposer getHandler() {
    return handler;
  }
}
