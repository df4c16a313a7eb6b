/*
 * Describes a card layout whose only exposed child is a nested AvatarImageBinding, with an
 * ItemCardViewModel item that the abstract setItem sets and getItem reads back. inflate passes the
 * default binding component to inflateInternal, which inflates the card layout resource and casts
 * the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ItemCardViewModel;
import in.thebase.base.R;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    @NonNull
    public final AvatarImageBinding cardView;

  protected ItemCardViewModel mItem;
  protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageBinding cardView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
  public abstract void setItem(ItemCardViewModel Item);

  /**
   * Returns whatever mItem holds; nothing in this class assigns it, so it is null until a setItem
   * implementation or other code stores a model.
   */
  public ItemCardViewModel getItem() {
    return mItem;
  }
    @NonNull
    public static ItemCardBinding2 inflate(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardBinding2 inflateInternal(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (ItemCardBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_card, viewGroup, attachToRoot, bindingComponent);    }

}
