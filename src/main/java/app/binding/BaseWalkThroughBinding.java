/*
 * Declares the views of a walk-through screen (an action Button, a title, a ViewPager and its
 * PageIndicatorView) plus a nextMode flag that a subclass maps onto the button text and the
 * title's visibility. The views are fixed at construction, and nextMode changes through
 * setNextMode.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class BaseWalkThroughBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Defaults to false, which WalkThroughBindingImpl binds as the agree-button label with the
     * title visible.
     */
    protected boolean nextMode;

    protected BaseWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView title, PageIndicatorView pageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = title;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setNextMode(boolean nextMode);
}
