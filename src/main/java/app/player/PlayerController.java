/*
 * Wraps an IndicatorAnimator, created in the constructor from a drawing model and an animation
 * listener, and forwards each call to it after a null check. pause stops the animation. release
 * stops the animation and then starts it again. setVolume passes its value to the animator's
 * updateProgress.
 */
package app.player;

import androidx.annotation.NonNull;

import app.animation.AnimationProvider;
import app.animation.IndicatorAnimator;

import drawing.DrawingModel;

public class PlayerController {
    private IndicatorAnimator delegate;

    public PlayerController(@NonNull DrawingModel model, @NonNull AnimationProvider.AnimationListener listener) {
        delegate = new IndicatorAnimator(model, listener);
    }

    public void release() {
        if (delegate != null) {
            delegate.stopAnimation();
            delegate.playAnimation();
        }
    }

    public void pause() {
        if (delegate != null) {
            delegate.stopAnimation();
        }
    }

    public void setVolume(float volume) {
        if (delegate != null) {
            delegate.updateProgress(volume);
        }
    }
}
