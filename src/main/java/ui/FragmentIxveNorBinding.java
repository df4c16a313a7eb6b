/*
 * Binds a fragment screen to an IxveNorPresenter: a Compose host, a container, a list, two images,
 * a button and four text views. Static inflate builds the views from the fragment_shop_push layout
 * through ViewDataBinding.inflateInternal and casts the result. The presenter is kept in a
 * protected field that a subclass's setViewModel writes and getViewModel reads back.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ixvenor.IxveNorPresenter;
import in.thebase.base.R;
import in.thebase.base.view.widget.RoundImageView;

public abstract class FragmentIxveNorBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * signature and not the field list; swapping two TextView arguments would still compile but
   * attach each field to the wrong view.
   */
  protected FragmentIxveNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LinearLayout container, RoundImageView avatarImage,
      ImageView iconImage, RecyclerView recyclerView, Button actionButton, TextView titleText,
      TextView subtitleText, TextView priceText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  public abstract void setViewModel(IxveNorPresenter viewModel);

  public IxveNorPresenter getViewModel() {
    // Returns null until a subclass's setViewModel has stored a presenter.
    return viewModel;
  }

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public static FragmentIxveNorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIxveNorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The resource used is fragment_shop_push; if it does not produce a binding of this type, the
    // cast throws ClassCastException.
    return (FragmentIxveNorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_push, root, attachToRoot, component);
  }

  protected IxveNorPresenter viewModel;
}
