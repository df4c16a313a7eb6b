/*
 * Holds typed references to the views of a message image card: a plain image, a shaped image, a
 * title, a badge with its frame, an overlay sub-binding and the root frame. A subclass supplies
 * all of them through the protected constructor and must implement setViewModel to push
 * MessageListData into these views.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.message.MessageListData;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MessageImageBinding overlayInclude;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final FrameLayout badgeLayout;
    @NonNull
    public final TextView titleText;
    protected MessageListData viewModel;
    /**
     * Parameter order differs from field order and each value is assigned by name, so a caller
     * must pass views in exactly this sequence. Two FrameLayouts and two TextViews share types,
     * and ShapeableImageView is an ImageView, so a swapped argument would still compile and fill
     * the wrong field.
     */
    protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , ImageView image
        , MessageImageBinding overlayInclude
        , TextView titleText
        , ShapeableImageView shapeImage
        , FrameLayout badgeLayout
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.overlayInclude = overlayInclude;
        this.shapeImage = shapeImage;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable MessageListData ViewModel);
}
