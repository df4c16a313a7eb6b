/*
 * Exposes the three review count text views as final fields and keeps the bound item for the
 * generated subclass. The subclass implements setItem, and getItem returns whatever was stored.
 */
package ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.item.SimilarItemsViewModel;

/**
 * Binding for view_shop_review_row: the good, normal and bad review counts of a shop. A
 * subclass binds the SimilarItemsViewModel.
 */
public abstract class OnSaleTypeBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView reviewBadText;

  @NonNull
  public final TextView reviewGoodText;

  @NonNull
  public final TextView reviewNormalText;

  /**
   * Null until a subclass stores an item, and getItem returns it unchanged.
   */
  @Nullable
  protected SimilarItemsViewModel mItem;

  /**
   * The views arrive in bad, good, normal order. All three are TextView, so a caller that swaps
   * two of them still compiles.
   */
  protected OnSaleTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView reviewBadText
      , TextView reviewGoodText
      , TextView reviewNormalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewBadText = reviewBadText;
    this.reviewGoodText = reviewGoodText;
    this.reviewNormalText = reviewNormalText;
  }

  public abstract void setItem(@Nullable SimilarItemsViewModel mItem);

  @Nullable
  public SimilarItemsViewModel getItem() {
    return mItem;
  }
}
