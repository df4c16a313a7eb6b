/*
 * Callbacks for an image request's start, success and error, each defaulting to doing nothing.
 */
package image.listener

import android.graphics.drawable.Drawable

public interface ImageRequestListener {
    fun onStart(placeholder: Drawable?) {
    }

    fun onSuccess(result: Drawable) {
    }

    fun onError(error: Drawable?) {
    }
}
