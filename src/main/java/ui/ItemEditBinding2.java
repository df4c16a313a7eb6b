/*
 * Base data-binding class for an item editing layout: it keeps fifteen views fixed at construction
 * plus an Item and three Boolean flags. Callers push state in through setItem and the three flag
 * setters, which subclasses implement; this class itself only stores the view references.
 */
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

public abstract class ItemEditBinding2 extends ViewDataBinding {

    @NonNull
    public final Button inquiryButton;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final ImageView removeItemButton;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RoundFrameLayout imagePreviewLayout;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final ImageView closeImageButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView helpText;
    protected Item item;
    /**
     * The flags are boxed Boolean, so null is a value they can hold apart from true and false, and
     * unboxing a null one would throw a NullPointerException.
     */
    protected Boolean selectedFlag;
    protected Boolean visibleFlag;
    protected Boolean editableFlag;

    /**
     * Views are taken by position; ImageView appears six times, TextView three times and
     * RoundFrameLayout twice, so swapping arguments of the same type compiles but wires fields to
     * the wrong views.
     */
    protected ItemEditBinding2(Object bindingComponent, View root, int localFieldCount
        , Button inquiryButton
        , ImageView imageButton
        , ImageView sendButton
        , EditText messageEditText
        , ImageView removeItemButton
        , ImageView checkIcon
        , RelativeLayout rootLayout
        , RoundFrameLayout roundFrame
        , FrameLayout frameContainer
        , RoundFrameLayout imagePreviewLayout
        , ImageView imagePreview
        , ImageView closeImageButton
        , TextView labelText
        , TextView priceText
        , TextView helpText) {
        // The base constructor gets the binding component, root view and localFieldCount before
        // any view field is assigned, since Java requires the super call to run first.
        super(bindingComponent, root, localFieldCount);
        this.inquiryButton = inquiryButton;
        this.imageButton = imageButton;
        this.sendButton = sendButton;
        this.messageEditText = messageEditText;
        this.removeItemButton = removeItemButton;
        this.checkIcon = checkIcon;
        this.rootLayout = rootLayout;
        this.roundFrame = roundFrame;
        this.frameContainer = frameContainer;
        this.imagePreviewLayout = imagePreviewLayout;
        this.imagePreview = imagePreview;
        this.closeImageButton = closeImageButton;
        this.labelText = labelText;
        this.priceText = priceText;
        this.helpText = helpText;
    }
    public abstract void setSelectedFlag(Boolean SelectedFlag);
    public abstract void setVisibleFlag(Boolean VisibleFlag);
    public abstract void setEditableFlag(Boolean EditableFlag);
    public abstract void setItem(Item Item);

}
