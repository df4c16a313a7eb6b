/*
 * Declares the views of a tutorial page layout and a selected flag that a subclass turns into view
 * state. The views are the header, background, logo, image and a pair of new and old icons. Views
 * are resolved once and passed to the constructor, and TutorialBindingImpl implements setSelected
 * to record the flag and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView newIcon;

    @NonNull
    public final ImageView oldIcon;

    @NonNull
    public final TextView titleView;

    /**
     * Read during each binding pass, so it starts false until setSelected stores a value.
     */
    protected boolean selected;

    protected BaseTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, TextView descriptionView, FrameLayout headerFrame, ImageView imageView, ImageView logoImage, ImageView newIcon, ImageView oldIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.descriptionView = descriptionView;
        this.headerFrame = headerFrame;
        this.imageView = imageView;
        this.logoImage = logoImage;
        this.newIcon = newIcon;
        this.oldIcon = oldIcon;
        this.titleView = titleView;
    }

    public abstract void setSelected(boolean selected);
}
