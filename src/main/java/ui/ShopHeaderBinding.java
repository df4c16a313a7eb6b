/*
 * Holds final references to the eleven views of a shop header: two buttons, five images, three
 * layout containers and a title. It only stores views handed to its constructor, with no inflate
 * or bind helpers and no variables to set.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ShopHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

  /**
   * Parameter order matches the field order, from backButton to titleText. Swapping two arguments
   * of the same type, such as two of the five ImageViews, still compiles but wires the wrong view
   * to the field.
   */
  protected ShopHeaderBinding(Object bindingComponent, View root, int localFieldCount
    , Button backButton, Button nextButton, ImageView topImage, ImageView leftImage, ImageView rightImage
    , ImageView bottomImage, ImageView closeImage, LinearLayout contentLayout, FrameLayout container, RelativeLayout headerLayout
    , TextView titleText) {
        // The superclass is initialised before any field is assigned, because Java requires the
        // super call to come first.
        super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.topImage = topImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.container = container;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

}
