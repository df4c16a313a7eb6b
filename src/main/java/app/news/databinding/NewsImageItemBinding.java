/*
 * Abstract binding for a news image item with an action button, an info image and one bound
 * NewsFragment.NewsNotificationsSettingsData item. The subclass implements setItem to store the
 * item and schedule a rebind. getItem returns the stored value, which is null before the first
 * set.
 */
package app.news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.news.NewsFragment;

public abstract class NewsImageItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView infoImage;

    protected NewsFragment.NewsNotificationsSettingsData item;

    protected NewsImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, ImageView infoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.infoImage = infoImage;
    }

    public abstract void setItem(NewsFragment.NewsNotificationsSettingsData item);

    public NewsFragment.NewsNotificationsSettingsData getItem() {
        return item;
    }
}
