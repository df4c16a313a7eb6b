/*
 * Extension that spins an ImageView endlessly around its own centre, one full turn every 500 ms at
 * constant speed.
 */
package animation2

import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

fun ImageView.startSpinAnimation() {
    val anim = RotateAnimation(
        0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 500
        repeatCount = RotateAnimation.INFINITE
        interpolator = LinearInterpolator()
    }
    startAnimation(anim)
}
