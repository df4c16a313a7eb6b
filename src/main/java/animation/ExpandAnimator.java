/*
 * Replaces the base two-step expansion with four children played together. Two edge animators are
 * offset in time, and two height animators shrink the height from twice the radius to the radius
 * and then grow it back. Every update lands in one ExpandResult, which createValueAnimator accepts
 * as a CoordinateValues, and that result is sent to the listener. setProgress scrubs each child by
 * its own start delay.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import app.animation.AnimationProvider.AnimationListener;
import bf.ExpandResult;

public class ExpandAnimator extends BaseSetAnimator {
	private ExpandResult values = new ExpandResult();

	public ExpandAnimator(@NonNull AnimationListener listener) {
		super(listener);
	}

	private ValueAnimator createHeightAnimator(int from, int to, long duration) {
		ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				applyUpdate(animation);
			}
		});
		return valueAnimator;
	}

	private void applyUpdate(@NonNull ValueAnimator animation) {
		int value = (int) animation.getAnimatedValue();
		values.setHeight(value);
		if (listener != null) {
			listener.onUpdate(values);
		}
	}

	@Override
	public ExpandAnimator withDuration(long duration) {
		super.withDuration(duration);
		return this;
	}

	@Override
	public BaseSetAnimator expand(int xCenter, int yCenter, int radius, boolean needReverse) {
		if (hasChanged(xCenter, yCenter, radius, needReverse)) {
			animation = createAnimator();
			centerX = xCenter;
			centerY = yCenter;
			this.radius = radius;
			reversed = needReverse;
			startEdge = xCenter - radius;
			endEdge = xCenter + radius;
			values.setStart(startEdge);
			values.setEnd(endEdge);
			values.setHeight(2 * radius);
			Bounds bounds = computeBounds(needReverse);
			// Example with mDuration 1000 and radius 20: va1 runs from 0 to 800 ms and va2 from
			// 200 to 1000. va3 takes the height from 40 to 20 over 0 to 500 ms, and va4 takes it
			// back to 40 over 500 to 1000 ms.
			long du = mDuration;
			ValueAnimator va1 = createValueAnimator(
					bounds.left, bounds.top, (long) (du * 0.8), false, values);

			ValueAnimator va2 = createValueAnimator(
					bounds.right, bounds.bottom, (long) (du * 0.8), true, values);
			va2.setStartDelay((long) (du * 0.2));

			ValueAnimator va3 = createHeightAnimator(
					2 * radius, radius, (long) (du * 0.5));

			ValueAnimator va4 = createHeightAnimator(
					radius, 2 * radius, (long) (du * 0.5));
			va4.setStartDelay((long) (du * 0.5));
			animation.playTogether(va1, va2, va3, va4);
		}
		return this;
	}

	@Override
	public ExpandAnimator setProgress(float progress) {
		if (animation == null) {
			return this;
		}
		long leftTime = (long) (progress * mDuration);
		int count = animation.getChildAnimations().size();
		// Treats the last child as va4, which relies on the set keeping the order given to
		// playTogether. Leaving va4 unset before its start stops its initial value from
		// overwriting the height that va3 writes.
		for (int i = 0; i < count; i++) {
			ValueAnimator childAnimator = (ValueAnimator) animation.getChildAnimations().get(i);
			long delay = childAnimator.getStartDelay();
			// Clamped to the child's own window: progress 0.3 of 1000 ms gives va1 300, va2 100,
			// va3 300 and va4 0.
			long timePassed = leftTime - delay;
			long maxTime = childAnimator.getDuration();
			if (timePassed > maxTime) {
				timePassed = maxTime;
			} else if (timePassed < 0) {
				timePassed = 0;
			}
			// The delayed last child is left alone until its start time is reached
			if (i == count - 1 && timePassed <= 0) {
				continue;
			}
			if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
				childAnimator.setCurrentPlayTime(timePassed);
			}
		}
		return this;
	}

}
