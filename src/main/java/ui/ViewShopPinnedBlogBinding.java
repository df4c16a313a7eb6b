/*
 * Wraps the view_shop_pinned_blog layout, exposing its CardView and name TextView as final fields
 * assigned in the protected constructor. The three-argument inflate fills in DataBindingUtil's
 * default component and defers to the four-argument one, which passes the layout resource to
 * ViewDataBinding.inflateInternal and returns the binding typed as this class.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ViewShopPinnedBlogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  protected ViewShopPinnedBlogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
  }

  @NonNull
  public static ViewShopPinnedBlogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates rather than inflating directly, so both overloads share one inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopPinnedBlogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewShopPinnedBlogBinding>inflateInternal(inflater, R.layout.view_shop_pinned_blog, root, attachToRoot, component);
  }
}
