/*
 * Binds a MessageListData view model to a message row with reply and avatar areas, a badge text, a
 * title, a shaped image, an image with a spacer, and an included datetime binding held in
 * overlayInclude. Observed slots 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8, while
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings reads each value only under
 * the mask of bits that affect it, re-registers the observables it reads, writes the views, and
 * then runs the included binding's pending work. Clicks on the reply and avatar layouts reach the
 * view model through one reused MessageClickListener.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.message.MessageListData;
import in.thebase.base.R;
import in.thebase.base.models.message.Message;

public class ViewMessageLayoutTextOwnBindingImpl extends ImageCardBinding2 {

    /**
     * Sized for the 12 binding slots. The include is declared inside slot 7, the text layout, and
     * placed at slot 9.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(7, new String[]{"view_message_layout_datetime"}, new int[]{9}, new int[]{R.layout.view_message_layout_datetime});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by tag, in slots 10 and 11.
        sViewsWithIds.put(R.id.image_layout, 10);
        sViewsWithIds.put(R.id.pane_text, 11);
    }

    /**
     * Created lazily in executeBindings and then rebound to each new view model instead of being
     * rebuilt.
     */
    private MessageClickListener mClickListener;
    @NonNull
    private final LinearLayout mImageLayout;
    @NonNull
    private final LinearLayout mReplyLayout;
    @NonNull
    private final LinearLayout mAvatarLayout;
    @NonNull
    private final LinearLayout mTextLayout;
    @NonNull
    private final Space mSpacer;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ViewMessageLayoutTextOwnBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewMessageLayoutTextOwnBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed-field slots handled by onFieldChange cases 0 to 3. The cast
        // slots fill the superclass's views, with slot 9 becoming overlayInclude.
        super(DataBindingComponent, root, 4
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[6]
                , (MessageImageBinding) bindings[9]
                , (TextView) bindings[4]
                , (ShapeableImageView) bindings[3]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[5]
        );
        this.mImageLayout = (LinearLayout) bindings[0];
        this.mImageLayout.setTag(null);
        this.mReplyLayout = (LinearLayout) bindings[1];
        this.mReplyLayout.setTag(null);
        this.mAvatarLayout = (LinearLayout) bindings[2];
        this.mAvatarLayout.setTag(null);
        this.mTextLayout = (LinearLayout) bindings[7];
        this.mTextLayout.setTag(null);
        this.mSpacer = (Space) bindings[8];
        this.mSpacer.setTag(null);
        this.image.setTag(null);
        // Makes this binding the container of overlayInclude, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(this.overlayInclude);
        this.titleText.setTag(null);
        this.shapeImage.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding also counts as pending for this one.
        if (overlayInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask used in executeBindings (0x3d, 0x31, 0x30, 0x34 and
            // 0x38), so the first pass writes every view.
            mDirtyFlags = 0x20L;
        }
        // Invalidating the include as well makes its views redraw on the same pass.
        overlayInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((ObservableField<Message>) object, fieldId);
            case 1:
                return onChangeDateTime((MessageImageBinding) object, fieldId);
            case 2:
                return onChangeEditable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<Message> Message, int fieldId) {
        // Observable fields report set() with BR._all. Any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateTime(MessageImageBinding DateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditable(ObservableBoolean Editable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRead(ObservableBoolean Read, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MessageListData MessageListData) {
        this.viewModel = MessageListData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageListData MessageListData = viewModel;
        int viewModelSelectedShapeImageVisibility = 0;
        int viewModelImageDeletedImageVisibility = 0;
        Message viewModelMessageGet = null;
        int viewModelMessageTextVisibility = 0;
        java.lang.String viewModelMessageGetText = null;
        boolean viewModelImageDeletedGet = false;
        MessageClickListener ClickListener = null;
        int viewModelSelectedTitleTextVisibility = 0;
        boolean viewModelMessageGetTextIsEmpty = false;
        boolean viewModelIsSelectedGet = false;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20. Bit 0x2 is left out, so a change that sets only 0x2
        // computes nothing here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: a selection toggle gives flags 0x4, and 0x4 & 0x31 = 0, so the message is
            // not read again.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Message> viewModelMessage = null;
                if (MessageListData != null) {
                    viewModelMessage = MessageListData.getMessage();
                }
                // Slot 0 is pointed at the current message field. A null field removes the old
                // listener.
                updateRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }


                if (viewModelMessageGet != null) {
                    viewModelMessageGetText = viewModelMessageGet
                            .getText();
                }


                // A null text leaves the empty flag false, so the badge is VISIBLE with no text. A
                // text of "" gives GONE.
                if (viewModelMessageGetText != null) {
                    viewModelMessageGetTextIsEmpty = viewModelMessageGetText.isEmpty();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelMessageGetTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                viewModelMessageTextVisibility = (viewModelMessageGetTextIsEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (MessageListData != null) {
                    // The listener is reused and bound to the current view model. With a null view
                    // model, ClickListener stays null, and the click listeners are cleared further
                    // down.
                    ClickListener = (mClickListener == null) ?
                            (mClickListener = new MessageClickListener()) : mClickListener;
                    // The view model is non-null here, so setViewModel returns the same listener.
                    ClickListener = ClickListener.setViewModel(MessageListData);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                ObservableBoolean viewModelSelected = null;
                if (MessageListData != null) {
                    viewModelSelected = MessageListData.getSelected();
                }
                // Slot 2 watches the view model's selected flag, so its changes arrive as bit 0x4.
                updateRegistration(2, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelIsSelectedGet = viewModelSelected.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsSelectedGet) {
                        dirtyFlags |= 0xa00L;
                    } else {
                        dirtyFlags |= 0x500L;
                    }
                }


                // Example: when selected, the title is VISIBLE and the shaped image is GONE. When
                // not selected, it is the other way round.
                viewModelSelectedTitleTextVisibility = (viewModelIsSelectedGet) ? (View.VISIBLE) : (View.GONE);
                viewModelSelectedShapeImageVisibility = (viewModelIsSelectedGet) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                ObservableBoolean viewModelImageDeleted = null;
                if (MessageListData != null) {
                    viewModelImageDeleted = MessageListData.getImageDeleted();
                }
                // Slot 3 watches the image-deleted flag, so its changes arrive as bit 0x8.
                updateRegistration(3, viewModelImageDeleted);
                if (viewModelImageDeleted != null) {
                    viewModelImageDeletedGet = viewModelImageDeleted.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelImageDeletedGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // The spacer and image are VISIBLE only while the image-deleted flag is true.
                viewModelImageDeletedImageVisibility = (viewModelImageDeletedGet) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mReplyLayout.setOnClickListener(ClickListener);
            this.mAvatarLayout.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mSpacer.setVisibility(viewModelImageDeletedImageVisibility);
            this.image.setVisibility(viewModelImageDeletedImageVisibility);
            // The included binding's selected variable receives the image-deleted value, so its
            // image visibility and text colour follow that flag.
            this.overlayInclude.setSelected(viewModelImageDeletedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This only stores the message and marks the include dirty. The include's views are
            // written by executeBindingsOn below.
            this.overlayInclude.setMessage(viewModelMessageGet);
            TextViewBindingAdapter.setText(this.badgeText, viewModelMessageGetText);
            this.badgeText.setVisibility(viewModelMessageTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.titleText.setVisibility(viewModelSelectedTitleTextVisibility);
            this.shapeImage.setVisibility(viewModelSelectedShapeImageVisibility);
        }
        // Runs after the include's variables are set above, so its new values are applied in this
        // same pass.
        executeBindingsOn(this.overlayInclude);
    }

    /**
     * One instance lives per binding, and the view model it forwards to is replaced on each
     * rebind.
     */
    public static class MessageClickListener implements android.view.View.OnClickListener {
        private MessageListData viewModel;

        public MessageClickListener setViewModel(MessageListData value) {
            this.viewModel = value;
            // Returning null for a null value lets the caller clear the click listener. Otherwise
            // it returns itself so the call can be chained.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // viewModel was set before this listener was attached, because executeBindings creates
            // it only for a non-null view model.
            this.viewModel.onItemClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id makes setVariable return false.
        if (BR.viewModel == variableId) {
            setViewModel((MessageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
