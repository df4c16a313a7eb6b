package circle;

import androidx.databinding.BaseObservable;

/**
 * A circle drawn by view_navigate_item: its radius, fill colour and stroke colour. The binding
 * observes it, so a subclass notifies BR.radius, BR.fillColor and BR.strokeColor when they change.
 */
public abstract class CircleViewModel extends BaseObservable {

  public abstract int getRadius();

  public abstract int getFillColor();

  public abstract int getStrokeColor();
}
