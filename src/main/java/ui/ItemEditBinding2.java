package ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.models.Item;
import in.thebase.base.view.widget.RoundFrameLayout;

/**
 * Base binding for an item row with an input field, icons, a thumbnail, a badge and three text
 * views.
 */
public abstract class ItemEditBinding2 extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RoundFrameLayout roundFrameBadge;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    protected Item item;
    /**
     * These flags are boxed Booleans, so null is a possible value distinct from false, and each
     * subclass decides how null is shown.
     */
    protected Boolean selectedFlag;
    protected Boolean visibleFlag;
    protected Boolean editableFlag;

    /**
     * All fifteen views are stored as given and never replaced. Argument order must match the
     * field each one is meant for, because several arguments share the same type.
     */
    protected ItemEditBinding2(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , ImageView leftIcon
        , ImageView rightIcon
        , EditText inputText
        , ImageView closeIcon
        , ImageView checkIcon
        , RelativeLayout rootLayout
        , RoundFrameLayout roundFrame
        , FrameLayout frameContainer
        , RoundFrameLayout roundFrameBadge
        , ImageView thumbnail
        , ImageView badgeIcon
        , TextView labelText
        , TextView priceText
        , TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputText = inputText;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.rootLayout = rootLayout;
        this.roundFrame = roundFrame;
        this.frameContainer = frameContainer;
        this.roundFrameBadge = roundFrameBadge;
        this.thumbnail = thumbnail;
        this.badgeIcon = badgeIcon;
        this.labelText = labelText;
        this.priceText = priceText;
        this.countText = countText;
    }
    public abstract void setSelectedFlag(Boolean SelectedFlag);
    public abstract void setVisibleFlag(Boolean VisibleFlag);
    public abstract void setEditableFlag(Boolean EditableFlag);
    public abstract void setItem(Item Item);

}
