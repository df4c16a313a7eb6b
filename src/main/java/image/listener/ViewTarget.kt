/*
 * An image request listener that also exposes the view it targets.
 */
package image.listener

import android.view.View

public interface ViewTarget<T : View> : ImageRequestListener {
    val view: T
}
