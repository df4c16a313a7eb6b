package in.thebase.base.view.widget;

/**
 * TextChangedListener as a class, for watchers made with a constructor call.
 */
public abstract class ProgressWidget implements TextChangedListener {
}
