/*
 * Declares a final class with no members, so it holds no state and offers no methods.
 */
package in.thebase.base.view.widget;

public final class ViewUtils {
}
