/*
 * Binds one chat message row in a shop layout. It reads the message, an icon image string, an
 * image-deleted flag and a show-date-time flag from a MessageListData view model. It pushes them
 * into its own views and into the included date-time binding held as header. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the mask under the lock, recomputes only the values whose bits are set, and applies them.
 * It then runs header's own pending bindings.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.ImageBinder;
import binding.BR;
import app.chat.message.MessageListData;
import in.thebase.base.R;
import in.thebase.base.models.message.Message;

public class ViewMessageLayoutTextShopBindingImpl extends ProductCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayout;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has eight binding slots; the date-time layout included under root index 0
        // lands in slot 6, which the constructor casts to MessageImageBinding and hands to the
        // superclass as header.
        sIncludedLayout = new ViewDataBinding.IncludedLayouts(8);
        ViewMessageLayoutTextShopBindingImpl.sIncludedLayout.setIncludes(0, new String[]{"view_message_layout_datetime"}, new int[]{6}, new int[]{R.layout.view_message_layout_datetime});
        sViewsWithIds = new SparseIntArray();
        // image_layout is located by id rather than by tag and fills slot 7, passed up as the
        // FrameLayout.
        ViewMessageLayoutTextShopBindingImpl.sViewsWithIds.put(R.id.image_layout, 7);
    }

    // Bit mask of the properties that still have to be bound
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mTextDate;

    /**
     * mapBindings walks root once and fills the eight-slot array from the two static tables; the
     * private constructor then casts each slot, so slot indexes there must match these tables or a
     * ClassCastException follows.
     */
    public ViewMessageLayoutTextShopBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, ViewMessageLayoutTextShopBindingImpl.sIncludedLayout, ViewMessageLayoutTextShopBindingImpl.sViewsWithIds));
    }

    private ViewMessageLayoutTextShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids (0 to 3) that onFieldChange dispatches on.
        super(bindingComponent, root, 4, (MessageImageBinding) bindings[6], (FrameLayout) bindings[7], (TextView) bindings[3], (ShapeableImageView) bindings[2], (LinearLayout) bindings[4], (ImageView) bindings[1]);
        // Makes header a child of this binding, so rebind requests raised on header are routed
        // through this one.
        setContainedBinding(header);
        this.mRoot = (ConstraintLayout) bindings[0];
        // The views carried binding tags so mapBindings could find them; once captured, the tags
        // are cleared.
        this.mRoot.setTag((Object) null);
        this.mTextDate = (TextView) bindings[5];
        this.mTextDate.setTag((Object) null);
        titleText.setTag((Object) null);
        productImage.setTag((Object) null);
        contentLayout.setTag((Object) null);
        badgeImage.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either a nonzero mask here or dirty state inside header, which is bound
        // at the end of executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x20 alone passes every mask in executeBindings except
            // header's 0x1, so every value is recomputed; header keeps separate flags and is
            // invalidated on its own.
            this.mDirtyFlags = 32;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Bit map: 0x1 header, 0x2 message field, 0x4 icon image field, 0x8 image-deleted flag, 0x10
     * view model, 0x20 full invalidate. Ids 1 to 3 match the updateRegistration calls in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateTimeLayout((MessageImageBinding) object, fieldId);
            case 1:
                return onChangeMessage((ObservableField<Message>) object, fieldId);
            case 2:
                return onChangeMessageText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler reacts only to BR._all; any other fieldId returns false and marks nothing
     * dirty.
     */
    private boolean onChangeDateTimeLayout(MessageImageBinding dateTimeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<Message> message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageText(ObservableField<String> messageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(ObservableBoolean emptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MessageListData viewModel) {
        // The field is assigned before the bit is set so the next pass reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean message_text_empty = false;
        boolean image_deleted_1;
        ObservableField<Message> messageObservable;
        String messageText = null;
        Message message = null;
        String textDate = null;
        ObservableField<String> iconImageObservable = null;
        ObservableBoolean imageDeletedObservable = null;
        int message_text_empty2 = 0;
        int isShowDateTime = 0;
        boolean image_deleted = false;
        int image_deleted2 = 0;
        int image_deleted_visibility = 0;
        int message_text_empty3 = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageListData viewModel = this.viewModel;
        // 0x3e is every bit except 0x1, so a header-only change skips all reads and goes straight
        // to executeBindingsOn(header).
        if ((dirtyFlags & 0x3e) != 0) {
            if ((dirtyFlags & 0x3a) != 0) {
                messageObservable = null;
                if (viewModel != null) {
                    messageObservable = viewModel.getMessage();
                }
                // Registering the field under id 1 routes its later changes to onChangeMessage and
                // replaces whatever field was registered there before.
                updateRegistration(1, messageObservable);
                if (messageObservable != null) {
                    message = messageObservable.get();
                }
                if (message != null) {
                    messageText = message.getText();
                } else {
                    messageText = null;
                }
                // A null text counts as non-empty, so contentLayout stays visible and the badge
                // logic below treats it like real text.
                if (messageText != null) {
                    message_text_empty = messageText.isEmpty();
                } else {
                    message_text_empty = false;
                }
                if ((dirtyFlags & 0x32) != 0) {
                    if (message_text_empty) {
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }
                if ((dirtyFlags & 0x3a) != 0) {
                    if (message_text_empty) {
                        // 0x20000 carries the empty-text case to the block after this branch.
                        // Example: only the message changes (mask 0x2) to text "". The 0x38 branch
                        // is skipped, so without this bit image_deleted would stay false.
                        dirtyFlags |= 0x20000;
                    } else {
                        dirtyFlags |= 0x10000;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE; an empty text hides contentLayout.
                if ((dirtyFlags & 0x32) != 0) {
                    if (message_text_empty) {
                        message_text_empty3 = 8;
                    } else {
                        message_text_empty3 = 0;
                    }
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                if (viewModel != null) {
                    iconImageObservable = viewModel.getIconImage();
                }
                updateRegistration(2, iconImageObservable);
                if (iconImageObservable != null) {
                    // Despite its name, textDate holds the icon image string from getIconImage.
                    textDate = iconImageObservable.get();
                }
            }
            if ((dirtyFlags & 0x38) != 0) {
                if (viewModel != null) {
                    imageDeletedObservable = viewModel.getImageDeleted();
                }
                updateRegistration(3, imageDeletedObservable);
                if (imageDeletedObservable != null) {
                    image_deleted = imageDeletedObservable.get();
                }
                if ((dirtyFlags & 0x38) != 0) {
                    if (image_deleted) {
                        dirtyFlags |= 0x2200;
                    } else {
                        dirtyFlags |= 0x1100;
                    }
                }
                if (image_deleted) {
                    image_deleted2 = View.GONE;
                } else {
                    image_deleted2 = View.VISIBLE;
                }
                // The deleted notice and the image are exclusive: a deleted image shows
                // titleText and hides productImage.
                if (image_deleted) {
                    image_deleted_visibility = View.VISIBLE;
                } else {
                    image_deleted_visibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x30) != 0) {
                boolean showDateTime = false;
                if (viewModel != null) {
                    // The show-date-time value is a plain getter read only under 0x30, so it
                    // refreshes only after setViewModel or invalidateAll.
                    showDateTime = viewModel.isShowDateTime();
                }
                if ((dirtyFlags & 0x30) != 0) {
                    if (showDateTime) {
                        dirtyFlags |= 0x8000;
                    } else {
                        dirtyFlags |= 0x4000;
                    }
                }
                if (showDateTime) {
                    isShowDateTime = 0;
                } else {
                    isShowDateTime = 8;
                }
            }
        }
        // An empty text also needs the deleted state to decide on the icon's visibility
        if ((dirtyFlags & 0x20000) != 0) {
            if (viewModel != null) {
                imageDeletedObservable = viewModel.getImageDeleted();
            }
            updateRegistration(3, imageDeletedObservable);
            if (imageDeletedObservable != null) {
                image_deleted = imageDeletedObservable.get();
            }
            if ((dirtyFlags & 0x38) != 0) {
                if (image_deleted) {
                    dirtyFlags |= 0x2200;
                } else {
                    dirtyFlags |= 0x1100;
                }
            }
        }
        // The badge is hidden only when the text is empty and the image is deleted. Example: text
        // "" and deleted true give 8 (GONE); text "hi" gives 0 (VISIBLE) whatever the flag.
        if ((dirtyFlags & 0x3a) != 0) {
            if (message_text_empty) {
                image_deleted_1 = image_deleted;
            } else {
                image_deleted_1 = false;
            }
            if ((dirtyFlags & 0x3a) != 0) {
                if (image_deleted_1) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            if (image_deleted_1) {
                message_text_empty2 = 8;
            } else {
                message_text_empty2 = 0;
            }
        }
        if ((dirtyFlags & 0x30) != 0) {
            header.getRoot().setVisibility(isShowDateTime);
        }
        if ((dirtyFlags & 0x32) != 0) {
            // header receives the Message even when it is null, so its own bindings clear rather
            // than keep stale values.
            header.setMessage(message);
            TextViewBindingAdapter.setText(mTextDate, messageText);
            contentLayout.setVisibility(message_text_empty3);
        }
        if ((dirtyFlags & 0x38) != 0) {
            titleText.setVisibility(image_deleted_visibility);
            productImage.setVisibility(image_deleted2);
        }
        if ((dirtyFlags & 0x3a) != 0) {
            badgeImage.setVisibility(message_text_empty2);
        }
        if ((dirtyFlags & 0x34) != 0) {
            // The string read from getIconImage is loaded into badgeImage, with ic_shop_none_32
            // passed as the error drawable.
            ImageBinder.loadImageWithError(badgeImage, textDate, AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.ic_shop_none_32));
        }
        // Runs on every pass, because changes inside header dirty only header's flags.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MessageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
