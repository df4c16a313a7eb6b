/*
 * Data-binding handle for view_shop_blog_articles that exposes a title TextView and a
 * RecyclerView. Unlike most bindings in this package it declares no model field or setViewModel,
 * so at this level it only gives typed access to the two views.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class ShopBlogArticlesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected ShopBlogArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ShopBlogArticlesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopBlogArticlesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ((ShopBlogArticlesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_blog_articles, root, attachToRoot, component));
  }
}
