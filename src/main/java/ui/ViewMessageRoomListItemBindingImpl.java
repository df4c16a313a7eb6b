/*
 * Binds one row of a chat room list from a MessageRoomItem and a separate name string. The row
 * shows the shop image, the relative time of the room's message, the shop name, the name text, and
 * three indicator views. The indicators follow the item's notice, unread and reply
 * ObservableBooleans. Setters and the three observables OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes the mask, walks item to user room to message and shop only when
 * the item changed or all was invalidated, re-registers each flag under local ids 0 to 2, and
 * updates only the views whose bits are set.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.message.MessageRoomItem;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Shop;
import in.thebase.base.models.message.Message;
import in.thebase.base.models.message.UserRoom;
import androidx.appcompat.content.res.AppCompatResources;
import timeformat.TextViewExtensionsKt;

public class ViewMessageRoomListItemBindingImpl extends ItemHolderBinding {
    /**
     * Both tables are null, so mapBindings fills the nine slots without include or id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView00;
    private final SimpleFrameBinding mboundView0;
    @NonNull
    private final TextView mboundView0000;
    @NonNull
    private final ImageView mboundView00002;
    @NonNull
    private final View mboundView00000;
    @NonNull
    private final ImageView mboundView00001;

    public ViewMessageRoomListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ViewMessageRoomListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable ids, one per visibility flag. Slots 1 to 3 fill the superclass's
        // image and two text views.
        super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
        this.mImageView.setTag(null);
        this.mboundView00 = (LinearLayout) bindings[0];
        this.mboundView00.setTag(null);
        this.mboundView00000 = (View) bindings[6];
        this.mboundView00000.setTag(null);
        this.mboundView00001 = (ImageView) bindings[7];
        this.mboundView00001.setTag(null);
        // Slot 8 can be empty; mboundView0 is then null.
        this.mboundView0 = bindings[8] != null ? SimpleFrameBinding.bind((View) bindings[8]) : null;
        this.mboundView0000 = (TextView) bindings[4];
        this.mboundView0000.setTag(null);
        this.mboundView00002 = (ImageView) bindings[5];
        this.mboundView00002.setTag(null);
        this.mPrimaryText.setTag(null);
        this.mSecondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which passes every guard in executeBindings, so the first pass binds
            // everything.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MessageRoomItem viewModel_) {
        this.mViewModel = viewModel_;
        synchronized(this) {
            // 0x8 passes the room-data mask 0x28 and each flag mask (0x29, 0x2a, 0x2c), so a new
            // item refreshes everything except the name.
            mDirtyFlags |= 0x8L;
        }
        // The id notified is BR.roomViewModel, the same id setVariable routes here.
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            // 0x10 passes only the name mask 0x30, so a new name touches no item-derived view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 notice, 0x2 unread, 0x4 reply, 0x8 item, 0x10 name, 0x20 full invalidate.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return bindVisibleFlagA((ObservableBoolean) object, fieldId);
            case 1 :
                return bindVisibleFlagB((ObservableBoolean) object, fieldId);
            case 2 :
                return bindVisibleFlagC((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean bindVisibleFlagA(ObservableBoolean object, int fieldId) {
        // Only BR._all marks a bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean bindVisibleFlagB(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean bindVisibleFlagC(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageRoomItem viewModel = mViewModel;
        String name = mName;
        ImageUrlData roomViewModelImageData;
        String roomViewModelShopName;
        int roomViewModelNoticeVisibleViewVISIBLEViewGONE;
        int roomViewModelUnreadVisibleViewVISIBLEViewGONE;
        long roomViewModelMessagePosted;
        int roomViewModelReplyVisibleViewVISIBLEViewGONE;

        // 0x2f excludes the name bit, so a name-only change skips all item reads. Defaults from
        // the else branches are never applied, because each apply guard uses the same bits as its
        // compute branch.
        if ((dirtyFlags & 0x2fL) != 0) {
            // User room, message, shop and image data are not observed, so they are reread only
            // when the item is replaced or all is invalidated.
            if ((dirtyFlags & 0x28L) != 0) {
                UserRoom roomViewModelUserRoom;
                if (viewModel != null) {
                    roomViewModelUserRoom = viewModel.getUserRoom();
                    roomViewModelImageData = viewModel.getImageUrlData();
                } else {
                    roomViewModelUserRoom = null;
                    roomViewModelImageData = null;
                }
                Message roomViewModelMessage;
                Shop roomViewModelShop;
                if (roomViewModelUserRoom != null) {
                    roomViewModelMessage = roomViewModelUserRoom.getMessage();
                    roomViewModelShop = roomViewModelUserRoom.getShop();
                } else {
                    roomViewModelShop = null;
                    roomViewModelMessage = null;
                }
                if (roomViewModelMessage != null) {
                    roomViewModelMessagePosted = roomViewModelMessage.getPosted();
                } else {
                    // A missing item, user room or message yields 0L, which is still passed to
                    // setRelativeTime.
                    roomViewModelMessagePosted = 0L;
                }
                roomViewModelShopName = roomViewModelShop != null ? roomViewModelShop.getName() : null;
            } else {
                roomViewModelMessagePosted = 0L;
                roomViewModelShopName = null;
                roomViewModelImageData = null;
            }
            long noticeFlags = dirtyFlags & 0x29L;
            if (noticeFlags != 0) {
                ObservableBoolean roomViewModelNoticeVisible;
                if (viewModel != null) {
                    roomViewModelNoticeVisible = viewModel.getNoticeVisible();
                } else {
                    roomViewModelNoticeVisible = null;
                }
                // Registering under id 0 routes later changes to bindVisibleFlagA, which sets bit
                // 0x1. A null observable reads as false, so the view becomes GONE.
                updateRegistration(0, roomViewModelNoticeVisible);
                boolean noticeVisible;
                if (roomViewModelNoticeVisible != null) {
                    noticeVisible = roomViewModelNoticeVisible.get();
                } else {
                    noticeVisible = false;
                }
                if (noticeFlags != 0) {
                    dirtyFlags |= noticeVisible ? 0x200L : 0x100L;
                }
                if (!noticeVisible) {
                    roomViewModelNoticeVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    roomViewModelNoticeVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                roomViewModelNoticeVisibleViewVISIBLEViewGONE = 0;
            }
            long unreadFlags = dirtyFlags & 0x2aL;
            if (unreadFlags != 0) {
                ObservableBoolean roomViewModelUnreadVisible;
                if (viewModel != null) {
                    roomViewModelUnreadVisible = viewModel.getUnreadVisible();
                } else {
                    roomViewModelUnreadVisible = null;
                }
                // Registered under id 1, so changes reach bindVisibleFlagB and bit 0x2; a missing
                // flag also means GONE.
                updateRegistration(1, roomViewModelUnreadVisible);
                boolean unreadVisible;
                if (roomViewModelUnreadVisible != null) {
                    unreadVisible = roomViewModelUnreadVisible.get();
                } else {
                    unreadVisible = false;
                }
                if (unreadFlags != 0) {
                    dirtyFlags |= unreadVisible ? 0x800L : 0x400L;
                }
                if (!unreadVisible) {
                    roomViewModelUnreadVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    roomViewModelUnreadVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                roomViewModelUnreadVisibleViewVISIBLEViewGONE = 0;
            }
            long replyFlags = dirtyFlags & 0x2cL;
            if (replyFlags != 0) {
                ObservableBoolean roomViewModelReplyVisible = viewModel != null ? viewModel.getReplyVisible() : null;
                // Registered under id 2, so changes reach bindVisibleFlagC and bit 0x4.
                updateRegistration(2, roomViewModelReplyVisible);
                boolean replyVisible;
                if (roomViewModelReplyVisible != null) {
                    replyVisible = roomViewModelReplyVisible.get();
                } else {
                    replyVisible = false;
                }
                if (replyFlags != 0) {
                    dirtyFlags |= replyVisible ? 0x80L : 0x40L;
                }
                roomViewModelReplyVisibleViewVISIBLEViewGONE = replyVisible ? View.VISIBLE : View.GONE;
            } else {
                roomViewModelReplyVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            roomViewModelMessagePosted = 0L;
            roomViewModelShopName = null;
            roomViewModelImageData = null;
            roomViewModelReplyVisibleViewVISIBLEViewGONE = 0;
            roomViewModelUnreadVisibleViewVISIBLEViewGONE = 0;
            roomViewModelNoticeVisibleViewVISIBLEViewGONE = 0;
        }
        long nameFlags = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x28L) != 0) {
            ImageView imageView = this.mImageView;
            // Image data may be null here; the ic_shop_none_40 drawable goes along as the
            // placeholder.
            ImageBinder.loadImageWithPlaceholder(imageView, roomViewModelImageData, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_shop_none_40));
            TextViewExtensionsKt.setRelativeTime(this.mPrimaryText, roomViewModelMessagePosted);
            TextViewBindingAdapter.setText(this.mSecondaryText, roomViewModelShopName);
        }
        if (nameFlags != 0) {
            // The name goes through setTextWithoutNewlines, not plain setText.
            ImageBinder.setTextWithoutNewlines(this.mboundView0000, name);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The unread flag drives slot 5, the notice flag drives slot 6 (a plain View) below,
            // and the reply flag drives slot 7.
            this.mboundView00002.setVisibility(roomViewModelUnreadVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView00000.setVisibility(roomViewModelNoticeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView00001.setVisibility(roomViewModelReplyVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, BR.roomViewModel and BR.name; any other id returns false.
        if (BR.roomViewModel == variableId) {
            setViewModel((MessageRoomItem) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
