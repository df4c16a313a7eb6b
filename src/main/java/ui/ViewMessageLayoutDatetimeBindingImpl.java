/*
 * Binds a Message and a selected flag to a row made of a text view and an image inherited from
 * MessageImageBinding. Bit 1 marks a message change, bit 2 a selection change and bit 4 a full
 * rebind, and the setters and invalidateAll set these bits before requesting a rebind.
 * executeBindings clears the flags under the lock, then works out the text colour from the
 * selection alone and the image visibility from the selection and whether the message id is empty.
 * The message text itself is passed to InAppNotificationKt.bindMessageText together with both
 * values.
 */
package ui;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.R;
import in.thebase.base.contents.message.InAppNotificationKt;
import in.thebase.base.models.message.Message;

public class ViewMessageLayoutDatetimeBindingImpl extends MessageImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout messageLayout;
    @NonNull
    private final TextView messageText;

    private long dirtyFlags = -1L;

    public ViewMessageLayoutDatetimeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 0 is the layout, slot 1 the text and slot 2 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMessageLayoutDatetimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass, which exposes it as imageView. That is why the next line
        // clears its tag through the inherited field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so the first pass sets the colour,
                // the visibility and the text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message Message = this.mMessage;
        boolean Selected = this.mSelected;
        int imageVisibility = 0;
        int selectedTextColor = 0;
        // 0x7 is the union of the message, selection and full-rebind bits, so any change enters
        // this block.
        if ((dirtyFlags & 0x7L) != 0) {

                    if((dirtyFlags & 0x6L) != 0) {
                        if(Selected) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                // 0x80 means "not mSelected". It gates the id check below, so the id is read only
                // when the image can be shown.
                if((dirtyFlags & 0x7L) != 0) {
                    if(Selected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The colour depends only on selection, mask 0x6, and is not recomputed for a
                // mMessage-only change.
                if ((dirtyFlags & 0x6L) != 0) {
                    // mSelected ? @color/warm_pink : @color/cool_gray
                    selectedTextColor = getColorFromResource(this.messageText, Selected ? R.color.warm_pink : R.color.cool_gray);
                }
        }
        int messageIdEmptyVisibility = 0;
        // Example: with flags 0x1 and Selected false, 0x80 is set and the id is read. With
        // Selected true, 0x100 is set instead, the id is skipped, and the image is set to GONE
        // further down anyway.
        if ((dirtyFlags & 0x80L) != 0) {

                // TextUtils.isEmpty is true for both null and "", so a null Message also counts as
                // having an empty id.
                boolean messageIdEmpty = TextUtils.isEmpty(Message != null ? Message.getId() : null);
            if((dirtyFlags & 0x80L) != 0) {
                if(messageIdEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the image shows only for a mMessage without an id
                messageIdEmptyVisibility = ((messageIdEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: when mSelected, the image is GONE whatever the id. When not mSelected, an
                // id that is null or "" gives VISIBLE, and any other id gives GONE.
                imageVisibility = ((Selected) ? (View.GONE) : (messageIdEmptyVisibility));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(imageVisibility);
            // This runs on any mMessage or selection change, including when Message is null.
            InAppNotificationKt.bindMessageText(this.messageText, Message, Selected);
        }
        // selectedTextColor is computed only under this same 0x6 mask. For a message-only change
        // (0x1 & 0x6 = 0), the guard keeps its default 0 from reaching setTextColor.
        if ((dirtyFlags & 0x6L) != 0) {
            this.messageText.setTextColor(selectedTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((Message) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes to a primitive, so a null variable throws NullPointerException
            // here.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
