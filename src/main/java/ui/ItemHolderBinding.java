/*
 * Exposes an image and two text views of a message-room row, together with two bindable variables:
 * a MessageRoomItem and a name string. Each variable has an abstract setter, which a concrete
 * subclass implements to store the value and update the views.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.message.MessageRoomItem;

public abstract class ItemHolderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final TextView mPrimaryText;
    @NonNull
    public final TextView mSecondaryText;
    /**
     * Both variables start null and change only through the subclass setters. The getters return
     * them as stored.
     */
    protected MessageRoomItem mViewModel;
    protected String mName;
    protected ItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mImageView
        , TextView mPrimaryText
        , TextView mSecondaryText
        ) {
        // Passes the component, root and observed-field count to the data binding base before
        // keeping the three views.
        super(_bindingComponent, _root, _localFieldCount);
        this.mImageView = mImageView;
        this.mPrimaryText = mPrimaryText;
        this.mSecondaryText = mSecondaryText;
    }
    public abstract void setViewModel(@Nullable MessageRoomItem ViewModel);
    @Nullable
    public MessageRoomItem getViewModel() {
        return mViewModel;
    }
    public abstract void setName(@Nullable String Name);

    public String getName() {
        return mName;
    }
}
