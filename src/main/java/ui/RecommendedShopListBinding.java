/*
 * Wraps the fragment_recommended_shop_list layout as a data binding and keeps a final reference to
 * its RecyclerView. Both inflate overloads end in ViewDataBinding.inflateInternal.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class RecommendedShopListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

  /**
   * Called by a concrete subclass; localFieldCount goes straight to ViewDataBinding, and the list
   * view is stored once, so it cannot be swapped later.
   */
  protected RecommendedShopListBinding(Object bindingComponent, View root, int localFieldCount
    , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

    @NonNull
    public static RecommendedShopListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendedShopListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws ClassCastException if the binding that inflateInternal builds for this
    // layout is not a RecommendedShopListBinding.
    return (RecommendedShopListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommended_shop_list, root, attachToRoot, bindingComponent);
  }

}
