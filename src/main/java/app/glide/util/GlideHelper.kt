/*
 * Chooses a Glide RequestManager for a Context or a View, returning null for a null context. For
 * an Activity, it also returns null when the Activity is destroyed or when
 * AppControl.isNotMainThread() reports true. Any other plain Context goes straight to Glide.with
 * without those checks, and every caller must handle a null result.
 */
package app.glide.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.core.AppControl
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GlideHelper {
    companion object {
        // コンテキストタイプに応じたRequestManagerを返すメソッド
        @JvmStatic
        fun getRequestManager(context: Context?): RequestManager? {
            if (context == null) {
                return null
            }
            if (context is Activity) {
                // Glide.with(Activity) throws for a destroyed activity, so this branch returns
                // null there.
                if (!AppControl.isNotMainThread() && !context.isDestroyed) {
                    return Glide.with(context)
                }
                return null
            } else if ((context as Any) is Fragment) {
                if (!AppControl.isNotMainThread()) {
                    val activity = ((context as Any) as Fragment).activity
                    if (activity != null && !activity.isDestroyed()) {
                        Glide.with(activity)
                    }
                }
                return null
            } else {
                // Application or wrapper contexts reach Glide.with(Context) with no thread or
                // lifecycle check.
                return Glide.with(context)
            }
        }

        /**
         * Static entry point for Java callers that delegates to getRequestManagerForView.
         */
        @JvmStatic
        fun getRequestManager(view: View): RequestManager? = getRequestManagerForView(view)

        /**
         * A view whose context wraps an Activity, such as a themed wrapper, fails the Activity
         * check and takes the else branch, which skips the destroyed check.
         */
        fun getRequestManagerForView(view: View): RequestManager? {
            val context = view.context
            return getRequestManager(context)
        }
    }
}
