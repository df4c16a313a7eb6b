package binding2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Stands for the data-binding library's view adapter under the name the generated bindings call
 * (androidx.databinding.adapters.ViewBindingAdapter). Hands on to it.
 */
public class ColorBindingAdapter {

  public static void setBackground(View view, Drawable drawable) {
    ViewBindingAdapter.setBackground(view, drawable);
  }

  public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
    ViewBindingAdapter.setOnClick(view, listener, clickable);
  }

  /** Draws a one-pixel outline of the given colour around the view. */
  public static void setStrokeColor(View view, int color) {
    GradientDrawable outline = new GradientDrawable();
    outline.setShape(GradientDrawable.OVAL);
    outline.setStroke(1, color);
    ViewBindingAdapter.setBackground(view, outline);
  }
}
