/*
 * Makes a ViewPager swallow an IllegalArgumentException thrown while deciding whether to intercept
 * a touch. The exception is logged through AppLog, and the event is not intercepted.
 */
package `in`.thebase.base.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.deeplink.AppLog

/**
 * タッチ判定時の例外を記録して無視するViewPager
 */
class ImageViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // 例外を記録し、イベントは横取りしない
            AppLog.logFatal(e)
            false
        }
    }
}
