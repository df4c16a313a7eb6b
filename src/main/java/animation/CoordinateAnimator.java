/*
 * Animates two integers in opposite directions over one ValueAnimator, one from the start
 * coordinate to the end and one back, and reports both to the listener through a reused
 * CoordinateResult. setCoordinates loads the values into the animator, and setProgress positions
 * it by time.
 */
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import app.animation.AnimationProvider.AnimationListener;
import bf.CoordinateResult;

public class CoordinateAnimator extends BaseAnimator<ValueAnimator> {
	/**
	 * -1 marks that no coordinates have been loaded yet; a first call with -1 and -1 would match
	 * and load nothing.
	 */
	private int from = -1;
	private int to = -1;

	private CoordinateResult result = new CoordinateResult();

	public CoordinateAnimator(@NonNull AnimationListener listener) {
		super(listener);
	}

	private PropertyValuesHolder createHolder(String name, int from, int to) {
		PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
		holder.setEvaluator(new IntEvaluator());
		return holder;
	}

	private boolean hasChanged(int from, int to) {
		if (this.from != from || this.to != to) {
			return true;
		}
		return false;
	}

	@NonNull
	@Override
	public ValueAnimator createAnimator() {
		ValueAnimator va = new ValueAnimator();
		va.setDuration(350L);
		va.setInterpolator(new AccelerateDecelerateInterpolator());
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				applyAnimatedValues(animation);
			}
		});
		return va;
	}

	@Override
	public CoordinateAnimator setProgress(float progress) {
		if (animation != null) {
			long elapsedTime = (long) (progress * mDuration);
			// This is skipped until setCoordinates has loaded values: the update listener unboxes
			// both named values, and a missing one would be null and throw.
			if (animation.getValues() != null && animation.getValues().length > 0) {
				animation.setCurrentPlayTime(elapsedTime);
			}
		}
		return this;
	}

	@NonNull
	public CoordinateAnimator setCoordinates(int from, int to) {
		if (animation == null) {
			return this;
		}
		if (hasChanged(from, to)) {
			this.from = from;
			this.to = to;
			PropertyValuesHolder hold1 = createHolder("ANIMATION_COORDINATE", from, to);
			// The reverse holder runs from to back to from; e.g. from 10 to 90 starts at 10 and
			// 90, and both values pass 50 midway.
			PropertyValuesHolder hold2 = createHolder("ANIMATION_COORDINATE_REVERSE", to, from);
			animation.setValues(hold1, hold2);
		}
		return this;
	}

	private void applyAnimatedValues(@NonNull ValueAnimator animation) {
		// These names must match the ones given to the holders in setCoordinates.
		int value1 = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
		int value2 = (int) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");
		result.setCoordinate(value1);
		result.setCoordinateReverse(value2);
		if (listener != null) {
			listener.onUpdate(result);
		}
	}

}
