/*
 * Lazily creates and caches one instance of each indicator animation type, all built with the
 * single listener passed in at construction. Each getter constructs its animator on the first call
 * and returns that same object on every later call, so callers that reconfigure an animation reuse
 * it instead of allocating a new one.
 */
package app.animation;

import androidx.annotation.NonNull;

import values.ChartData;

import animation.BaseSetAnimator;
import animation.ColorAnimation;
import animation.CoordinateAnimator;
import animation.DropAnimation;
import animation.ExpandAnimator;
import animation.FillAnimation;
import animation.ScaleAnimation;
import animation.ScaleDownAnimation;
import animation.SlideAnimation;

/**
 * 管理动画
 */
public class AnimationProvider {

    /**
     * Cached animators; each stays null until its getter is first called, and none is ever reset
     * to null here.
     */
    private ColorAnimation colorAnimation;
    private ScaleAnimation scaleAnimation;
    private BaseSetAnimator wormAnimation;
    private SlideAnimation slideAnimation;
    private FillAnimation fillAnimation;
    private ExpandAnimator thinWormAnimation;
    private DropAnimation dropAnimation;
    private CoordinateAnimator swapAnimation;
    private ScaleDownAnimation scaleDownAnimation;

    /**
     * Shared by every animator this provider creates; the field is not reassigned, so all cached
     * instances report to the same listener.
     */
    private AnimationListener listener;

    public AnimationProvider(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 指示器颜色的动画。
     */
    @NonNull
    public ColorAnimation getColorAnimation() {
        // Create on first use only; later calls return the cached instance still holding whatever
        // settings the previous caller applied.
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }
        return colorAnimation;
    }

    /**
     * 水滴形状变换动画。
     */
    @NonNull
    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(listener);
        }
        return dropAnimation;
    }

    /**
     * 指示器填充动画。
     */
    @NonNull
    public FillAnimation getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }
        return fillAnimation;
    }

    /**
     * 指示器缩放动画。
     */
    @NonNull
    public ScaleAnimation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(listener);
        }
        return scaleAnimation;
    }

    /**
     * 指示器缩小动画。
     */
    @NonNull
    public ScaleDownAnimation getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(listener);
        }
        return scaleDownAnimation;
    }

    /**
     * 指示器偏移动画。
     */
    @NonNull
    public SlideAnimation getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }
        return slideAnimation;
    }

    /**
     * 指示器交换动画。
     */
    @NonNull
    public CoordinateAnimator getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new CoordinateAnimator(listener);
        }
        return swapAnimation;
    }

    /**
     * 指示器胶囊动画。
     */
    @NonNull
    public ExpandAnimator getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ExpandAnimator(listener);
        }
        return thinWormAnimation;
    }

    /**
     * 指示器滑动动画。
     */
    @NonNull
    public BaseSetAnimator getWormAnimation() {
        // Both worm getters are lazy like the rest; the plain worm uses BaseSetAnimator and the
        // thin worm ExpandAnimator, each cached in its own field so the two never share an
        // instance.
        if (wormAnimation == null) {
            wormAnimation = new BaseSetAnimator(listener);
        }
        return wormAnimation;
    }

    /**
     * 动画监听
     */
    public interface AnimationListener {
        /**
         * 通知标记更新
         */
        void onUpdate(ChartData indicator);
    }
}
