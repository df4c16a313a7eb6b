/*
 * Holds typed references to the views of an avatar layout: one round avatar image, two text views
 * and four square rounded images. It also holds the news item bound to them. A subclass supplies
 * setUser, and getUser reads back the protected user field, which nothing shown here assigns, so
 * it returns null until a subclass sets it.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.ItemsNewsItem;

public abstract class AvatarGridBinding extends ViewDataBinding
{
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final SquareRoundImageView firstImage;
    @NonNull
    public final SquareRoundImageView secondImage;
    @NonNull
    public final SquareRoundImageView thirdImage;
    @NonNull
    public final SquareRoundImageView fourthImage;
    protected ItemsNewsItem user;

    /**
     * Arguments arrive in a different order from the field declarations: the four square images
     * first, then avatarImage, firstText and secondText. Swapping two views of the same type would
     * still compile but would wire them wrongly.
     */
    protected AvatarGridBinding(Object _bindingComponent, View _root, int _localFieldCount, SquareRoundImageView firstImage, SquareRoundImageView secondImage, SquareRoundImageView thirdImage, SquareRoundImageView fourthImage, RoundImageView avatarImage, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setUser(ItemsNewsItem user);

    public ItemsNewsItem getUser() {
        return user;
    }
}
