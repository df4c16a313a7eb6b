/*
 * Builds and scrubs an AnimatorSet of two integer ValueAnimators derived from a circle's center
 * and radius. Each animated value goes into a shared CoordinateValues holder, which is then passed
 * to the listener. expand rebuilds the set only when the center, radius or direction differ from
 * the cached fields. setProgress moves the children to a point in time instead of letting them run
 * on their own.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import app.animation.AnimationProvider.AnimationListener;
import bf.CoordinateValues;

public class BaseSetAnimator extends BaseAnimator<AnimatorSet> {
	/**
	 * Cached inputs of the last rebuilding expand call; hasChanged compares against them so that
	 * an identical call keeps the existing set.
	 */
	int startEdge;
	int endEdge;
	int centerX;
	int centerY;
	int radius;
	boolean reversed;
	private CoordinateValues coordinateValues = new CoordinateValues();

	public BaseSetAnimator(@NonNull AnimationListener listener) {
		super(listener);
	}

	/**
	 * Which end of the holder receives the value depends on both flags: when not reversed, set
	 * false writes start and set true writes end; when reversed, the two are swapped.
	 */
	private void applyValue(@NonNull CoordinateValues holder,
							@NonNull ValueAnimator animation,
							boolean set) {

		int value = (int) animation.getAnimatedValue();
		if (reversed) {
			if (!set) {
				holder.setEnd(value);
			} else {
				holder.setStart(value);
			}
		} else {
			if (!set) {
				holder.setStart(value);
			} else {
				holder.setEnd(value);
			}
		}
		if (listener != null) {
			listener.onUpdate(holder);
		}
	}

	@NonNull
	@Override
	public AnimatorSet createAnimator() {
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		return set;
	}

	/**
	 * Returns the corners of the circle's bounding square, mirrored when reverse is true. Example:
	 * center (100, 50) and radius 20 give left 80, top 30, right 120, bottom 70; reversed gives
	 * 120, 70, 80, 30.
	 */
	@NonNull
	Bounds computeBounds(boolean reverse) {
		int left;
		int top;
		int right;
		int bottom;
		if (reverse) {
			left = centerX + radius;
			top = centerY + radius;
			right = centerX - radius;
			bottom = centerY - radius;
		} else {
			left = centerX - radius;
			top = centerY - radius;
			right = centerX + radius;
			bottom = centerY + radius;
		}
		return new Bounds(left, top, right, bottom);
	}

	ValueAnimator createValueAnimator(int from, int to, long duration, boolean reverse,
									  CoordinateValues holder) {
		ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The reverse flag arrives as applyValue's set argument and chooses which edge
				// this animator writes.
				applyValue(holder, animation, reverse);
			}
		});
		return valueAnimator;
	}

	public BaseSetAnimator withDuration(long duration) {
		super.setDuration(duration);
		return this;
	}

	boolean hasChanged(int xCenter, int yCente, int radius, boolean reverse) {
		if (centerX != xCenter) {
			return true;
		}
		if (centerY != yCente) {
			return true;
		}
		if (this.radius != radius) {
			return true;
		}
		if (reversed != reverse) {
			return true;
		}
		return false;
	}

	@Override
	public BaseSetAnimator setProgress(float progress) {
		if (animation == null) {
			return this;
		}
		long leftTime = (long) (progress * mDuration);
		// Children play one after another, so the elapsed time is handed out in order
		for (Animator a : animation.getChildAnimations()) {
			ValueAnimator animator = (ValueAnimator) a;
			long playTime = animator.getDuration();
			// Each child takes at most its own duration and the rest carries on to the next child.
			// Example: with mDuration 400, two 200 ms children and progress 0.75, 300 ms is handed
			// out as 200 to the first child and 100 to the second.
			if (leftTime <= playTime) {
				playTime = leftTime;
			}
			animator.setCurrentPlayTime(playTime);
			leftTime -= playTime;
		}
		return this;
	}

	public BaseSetAnimator expand(int xCenter, int yCenter, int radius, boolean needReverse) {
		if (hasChanged(xCenter, yCenter, radius, needReverse)) {
			animation = createAnimator();
			centerX = xCenter;
			centerY = yCenter;
			this.radius = radius;
			reversed = needReverse;
			startEdge = xCenter - radius;
			endEdge = xCenter + radius;
			coordinateValues.setStart(startEdge);
			coordinateValues.setEnd(endEdge);
			Bounds bounds = computeBounds(needReverse);
			// The two halves play back to back, so together they span mDuration, or one ms less
			// when mDuration is odd (301 gives 150 + 150).
			long du = mDuration / 2;

			ValueAnimator va1 = createValueAnimator(
					bounds.left, bounds.top, du, false, coordinateValues);

			ValueAnimator va2 = createValueAnimator(
					bounds.right, bounds.bottom, du, true, coordinateValues);
			animation.playSequentially(va1, va2);
		}
		return this;
	}

	class Bounds {
		final int left;
		final int top;
		final int right;
		final int bottom;

		Bounds(int left,
			   int top,
			   int right,
			   int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}
	}
}
