package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stands for the drawable lookup that generated bindings make (AppCompatResources.getDrawable),
 * under the name they call. Hands on to it.
 */
public class DrawableUtils {

  public static Drawable getDrawable(Context context, int id) {
    return AppCompatResources.getDrawable(context, id);
  }
}
