package binding2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public class ColorBindingAdapter {

  /** Draws a one-pixel outline of the given colour around the view. */
  public static void setStrokeColor(View view, int color) {
    GradientDrawable outline = new GradientDrawable();
    outline.setShape(GradientDrawable.OVAL);
    outline.setStroke(1, color);
    ViewBindingAdapter.setBackground(view, outline);
  }
}
