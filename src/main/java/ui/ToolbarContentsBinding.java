/*
 * Binds the view_toolbar_contents layout to a view that already exists, rather than inflating it,
 * and keeps references to its logo, search container, toolbar layout, CustomSearchField and title
 * text. The one-argument bind delegates to the two-argument one with the default component.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.view.widget.CustomSearchField;

public abstract class ToolbarContentsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final CustomSearchField searchField;

    @NonNull
    public final TextView titleText;

  protected ToolbarContentsBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView logoImage, FrameLayout searchContainer, LinearLayout toolbarLayout, CustomSearchField searchField
    , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.searchContainer = searchContainer;
    this.toolbarLayout = toolbarLayout;
    this.searchField = searchField;
    this.titleText = titleText;
  }

    public static ToolbarContentsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarContentsBinding bind(@NonNull View view, Object bindingComponent) {
    // ViewDataBinding.bind builds the binding for this layout id over the given view; the cast
    // throws ClassCastException if the result is not a ToolbarContentsBinding.
    return (ToolbarContentsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.view_toolbar_contents);
  }

}
