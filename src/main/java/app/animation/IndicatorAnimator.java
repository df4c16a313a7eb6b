/*
 * Drives the indicator's selection animation from the state held in a DrawingModel. Each public
 * entry point sets two fields, interactive and progress, then calls startAnimation, which reads
 * the model's animation type and dispatches to one start method. Every start method reads fresh
 * values from the model, configures the cached animator obtained from an AnimationProvider, and
 * then either jumps it to the stored progress or starts it playing. The last configured animator
 * is kept so stopAnimation can cancel it, and updates reach the caller through the listener handed
 * to the provider.
 */
package app.animation;

import androidx.annotation.NonNull;

import animation.AnimationType;
import animation.BaseAnimator;
import animation.BaseSetAnimator;
import animation.ColorAnimation;
import animation.CoordinateAnimator;
import animation.DropAnimation;
import animation.ExpandAnimator;
import animation.FillAnimation;
import animation.ScaleAnimation;
import animation.ScaleDownAnimation;
import animation.SlideAnimation;

import draw.DrawingModel;
import draw.Orientation;

import utils.CoordinateHelper;

/**
 * 指示器的动画。负责 动画 值 的管理与交互。
 */
public class IndicatorAnimator {

    /**
     * Owns the cached animators; created here with the same listener, so each animation type
     * reuses one animator across calls.
     */
    private AnimationProvider animationProvider;
    private AnimationProvider.AnimationListener listener;
    /**
     * Last animator configured by any start method; stays null until one runs and is not changed
     * for the NONE type.
     */
    private BaseAnimator currentAnimation;

    // 为 true 时只设置进度，不启动动画
    private boolean interactive;
    /**
     * Fraction applied when interactive is true; playAnimation resets it to 0.
     */
    private float progress;
    private DrawingModel attributes;

    /**
     * @param attributes 属性，指示器的状态数据。不能为空。
     * @param listener   动画监听
     */
    public IndicatorAnimator(@NonNull DrawingModel attributes, @NonNull AnimationProvider.AnimationListener listener) {
        this.animationProvider = new AnimationProvider(listener);
        this.listener = listener;
        this.attributes = attributes;
    }


    private void startAnimation() {
        // The type is read on every call, so changing it in the model between calls switches which
        // animator runs; a null type makes the switch throw NullPointerException.
        AnimationType animationType = attributes.getAnimationType();

        switch (animationType) {
            case NONE:
                // No animator is used: the listener gets a single update with null, and
                // currentAnimation keeps whatever it held before.
                listener.onUpdate(null);
                break;

            case COLOR:
                startColorAnimation();
                break;

            case SCALE:
                startScaleAnimation();
                break;

            case WORM:
                startWormAnimation();
                break;

            case FILL:
                startFillAnimation();
                break;

            case SLIDE:
                startSlideAnimation();
                break;

            case THIN_WORM:
                startThinWormAnimation();
                break;

            case DROP:
                startDropAnimation();
                break;

            case SWAP:
                startSwapAnimation();
                break;

            case SCALE_DOWN:
                startScaleDownAnimation();
                break;
        }
    }

    private void startColorAnimation() {
        // The values from getSelectedCoordinate and getUnselectedCoordinate are passed as the two
        // colors, selected first.
        int unselectedColor = attributes.getUnselectedCoordinate();
        int selectedColor = attributes.getSelectedCoordinate();
        long duration = attributes.getAnimationDuration();

        ColorAnimation animation = animationProvider.getColorAnimation();
        ColorAnimation colorAnimation = animation.setCoordinates(selectedColor, unselectedColor);
        colorAnimation = colorAnimation.setDuration(duration);

        // Interactive mode positions the animator at progress without starting it; otherwise
        // start() runs it over duration.
        if (interactive) {
            colorAnimation.setProgress(progress);
        } else {
            colorAnimation.start();
        }

        // Recorded after configuring so stopAnimation cancels this animator.
        currentAnimation = colorAnimation;
    }

    private void startDropAnimation() {
        int radius = attributes.getRadius();
        int paddingY = attributes.getPaddingY();
        int paddingX = attributes.getPaddingX();
        // Horizontal indicators use the Y padding and vertical ones use the X padding.
        int padding = attributes.getOrientation() == Orientation.HORIZONTAL ? paddingY : paddingX;

        // Left-to-right moves from the start position to the center position; right-to-left moves
        // from the center position to the end position. CoordinateHelper then turns both positions
        // into coordinates.
        int posStart = attributes.isRtl() ? attributes.getCenterPosition() : attributes.getStartPosition();
        int posEnd = attributes.isRtl() ? attributes.getEndPosition() : attributes.getCenterPosition();
        int startValue = CoordinateHelper.resolveCoordinate(attributes, posStart);
        int endValue = CoordinateHelper.resolveCoordinate(attributes, posEnd);
        long duration = attributes.getAnimationDuration();
        // Drop shape size: with radius 10 and padding 4, width is 4 + 30 = 34 and height is 4 + 10
        // = 14.
        int width = (padding + radius * 3);
        int height = (padding + radius);

        DropAnimation animation = animationProvider.getDropAnimation();
        // Duration is set before setValues here, the reverse of the other start methods; both are
        // applied before start or setProgress.
        DropAnimation dropAnimation = animation.setDuration(duration);
        dropAnimation = dropAnimation.setValues(startValue, endValue, width, height, radius);

        if (interactive) {
            dropAnimation.setProgress(progress);
        } else {
            dropAnimation.start();
        }

        currentAnimation = dropAnimation;
    }

    private void startFillAnimation() {
        int unselectedColor = attributes.getUnselectedCoordinate();
        int selectedColor = attributes.getSelectedCoordinate();
        int radius = attributes.getRadius();
        int stroke = attributes.getStrokeWidth();
        long duration = attributes.getAnimationDuration();

        FillAnimation animation = animationProvider.getFillAnimation();
        // Radius and stroke width from the model are passed with the two colors and are re-read on
        // each call.
        FillAnimation fillAnimation = animation.setFillValues(selectedColor, unselectedColor, radius, stroke);
        fillAnimation = fillAnimation.setDuration(duration);

        if (interactive) {
            fillAnimation.setProgress(progress);
        } else {
            fillAnimation.start();
        }

        currentAnimation = fillAnimation;
    }

    private void startScaleAnimation() {
        int unselectedColor = attributes.getUnselectedCoordinate();
        int selectedColor = attributes.getSelectedCoordinate();
        int radius = attributes.getRadius();
        // The scale factor is a float from the model and is passed unchanged alongside the radius.
        float scaleFactor = attributes.getScaleFactor();
        long duration = attributes.getAnimationDuration();

        ScaleAnimation animation = animationProvider.getScaleAnimation();
        ScaleAnimation scaleAnimation = animation.setScaleValues(selectedColor, unselectedColor, radius, scaleFactor);
        scaleAnimation = scaleAnimation.setDuration(duration);

        if (interactive) {
            scaleAnimation.setProgress(progress);
        } else {
            scaleAnimation.start();
        }

        currentAnimation = scaleAnimation;
    }

    private void startScaleDownAnimation() {
        int unselectedColor = attributes.getUnselectedCoordinate();
        int selectedColor = attributes.getSelectedCoordinate();
        int radius = attributes.getRadius();
        // Same inputs as the scale animation, fed to the separate ScaleDownAnimation instance so
        // the two keep independent state.
        float scaleFactor = attributes.getScaleFactor();
        long duration = attributes.getAnimationDuration();

        ScaleDownAnimation animation = animationProvider.getScaleDownAnimation();
        ScaleDownAnimation scaleDownAnimation = animation.setScaleValues(
                selectedColor, unselectedColor, radius, scaleFactor);
        scaleDownAnimation = scaleDownAnimation.setDuration(duration);

        if (interactive) {
            scaleDownAnimation.setProgress(progress);
        } else {
            scaleDownAnimation.start();
        }

        currentAnimation = scaleDownAnimation;
    }

    private void startSlideAnimation() {
        // Slide, swap, thin worm and worm all choose positions with this same right-to-left rule
        // before resolving coordinates.
        int posStart = attributes.isRtl() ? attributes.getCenterPosition() : attributes.getStartPosition();
        int posEnd = attributes.isRtl() ? attributes.getEndPosition() : attributes.getCenterPosition();
        int startValue = CoordinateHelper.resolveCoordinate(attributes, posStart);
        int endValue = CoordinateHelper.resolveCoordinate(attributes, posEnd);
        long duration = attributes.getAnimationDuration();

        SlideAnimation animation = animationProvider.getSlideAnimation();
        SlideAnimation slideAnimation = animation.setCoordinates(startValue, endValue);
        slideAnimation = slideAnimation.setDuration(duration);

        if (interactive) {
            slideAnimation.setProgress(progress);
        } else {
            slideAnimation.start();
        }

        currentAnimation = slideAnimation;
    }

    private void startSwapAnimation() {
        int posStart = attributes.isRtl() ? attributes.getCenterPosition() : attributes.getStartPosition();
        int posEnd = attributes.isRtl() ? attributes.getEndPosition() : attributes.getCenterPosition();
        int startValue = CoordinateHelper.resolveCoordinate(attributes, posStart);
        int endValue = CoordinateHelper.resolveCoordinate(attributes, posEnd);
        long duration = attributes.getAnimationDuration();

        CoordinateAnimator animation = animationProvider.getSwapAnimation();
        // Swap needs only the two resolved coordinates; no radius or direction is passed.
        CoordinateAnimator swapAnimation = animation.setCoordinates(startValue, endValue);
        swapAnimation = swapAnimation.setDuration(duration);

        if (interactive) {
            swapAnimation.setProgress(progress);
        } else {
            swapAnimation.start();
        }

        currentAnimation = swapAnimation;
    }

    private void startThinWormAnimation() {
        int posStart = attributes.isRtl() ? attributes.getCenterPosition() : attributes.getStartPosition();
        int posEnd = attributes.isRtl() ? attributes.getEndPosition() : attributes.getCenterPosition();
        int startValue = CoordinateHelper.resolveCoordinate(attributes, posStart);
        int endValue = CoordinateHelper.resolveCoordinate(attributes, posEnd);
        // Direction is decided from positions, not coordinates: posStart 1 and posEnd 2 give true,
        // while equal positions give false.
        boolean isRightSide = posEnd > posStart;
        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        ExpandAnimator animation = animationProvider.getThinWormAnimation();
        ExpandAnimator wormAnimation = animation.expand(startValue, endValue, radius, isRightSide);
        wormAnimation = wormAnimation.setDuration(duration);

        if (interactive) {
            wormAnimation.setProgress(progress);
        } else {
            wormAnimation.start();
        }

        currentAnimation = wormAnimation;
    }

    private void startWormAnimation() {
        int posStart = attributes.isRtl() ? attributes.getCenterPosition() : attributes.getStartPosition();
        int posEnd = attributes.isRtl() ? attributes.getEndPosition() : attributes.getCenterPosition();
        int startValue = CoordinateHelper.resolveCoordinate(attributes, posStart);
        int endValue = CoordinateHelper.resolveCoordinate(attributes, posEnd);
        boolean isRightSide = posEnd > posStart;
        int radius = attributes.getRadius();
        long duration = attributes.getAnimationDuration();

        BaseSetAnimator animation = animationProvider.getWormAnimation();
        // Uses the same expand inputs as the thin worm, but on the BaseSetAnimator instance from
        // the provider.
        BaseSetAnimator wormAnimation = animation.expand(startValue, endValue, radius, isRightSide);
        wormAnimation = wormAnimation.setDuration(duration);

        if (interactive) {
            wormAnimation.setProgress(progress);
        } else {
            wormAnimation.start();
        }

        currentAnimation = wormAnimation;
    }

    /**
     * 开始动画
     */
    public void playAnimation() {
        // Clearing progress drops any earlier interactive value; with interactive false, start()
        // runs the animation instead of setProgress.
        this.interactive = false;
        this.progress = 0.0f;
        startAnimation();
    }

    /**
     * 停止当前动画
     */
    public void stopAnimation() {
        // Does nothing before the first animator is configured, and cancels only the most recent
        // one.
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
    }

    /**
     * 更新动画进度。
     *
     * @param progress 进度
     */
    public void updateProgress(float progress) {
        // Each call re-reads the model and reconfigures the animator before applying progress; no
        // animation is started.
        interactive = true;
        this.progress = progress;
        startAnimation();
    }
}
