/*
 * Disposal result that resets screen brightness and window flags through resetScreenBrightness.
 */
package renretec

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/**
 * ペイスリップ表示の終了時に画面輝度と画面フラグを元に戻す。
 */
class ScreenBrightnessRestorer(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        resetScreenBrightness(activity)
    }
}
