package binding2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Stands for the data-binding library's image adapter under the name the generated bindings call
 * (androidx.databinding.adapters.ImageViewBindingAdapter). Hands on to it.
 */
public class ImageBindingAdapter {

  public static void setImageDrawable(ImageView view, Drawable drawable) {
    ImageViewBindingAdapter.setImageDrawable(view, drawable);
  }
}
