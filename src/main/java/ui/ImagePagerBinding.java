/*
 * Abstract binding with no bound variable that exposes three views for an image pager screen: a
 * back ImageButton, a ScrollNavigateView and an ImageViewPager.
 */
package ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.pager.ImageViewPager;
import in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView;

public abstract class ImagePagerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final ScrollNavigateView scrollNavigateView;
  @NonNull
  public final ImageViewPager imagePager;

  protected ImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ScrollNavigateView scrollNavigateView, ImageViewPager imagePager) {
    // Java requires the super call to come first, and because the view fields are final, each is
    // assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.scrollNavigateView = scrollNavigateView;
    this.imagePager = imagePager;
  }
}
