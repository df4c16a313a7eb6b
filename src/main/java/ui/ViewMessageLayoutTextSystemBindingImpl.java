/*
 * Binds a system-style chat message row. It shows a fixed logo and the text of the view model's
 * current message, and passes that message to an included date-time binding. setInfo and changes
 * to the message field set bits in mDirtyFlags. executeBindings takes the mask, reads info, then
 * its message, then the text, and registers the message field under local id 0. It sets the text
 * and forwards the message. The logo is drawn only on a full invalidate because it depends on no
 * data.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.chat.message.MessageListData;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import in.thebase.base.R;
import in.thebase.base.models.message.Message;

public class ViewMessageLayoutTextSystemBindingImpl extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the date-time layout included under index 3 (footerRow) fills slot 4 as
        // includedDatetime, and pane_text is found by id into slot 5 for the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[] {"view_message_layout_datetime"}, new int[] {4}, new int[] {R.layout.view_message_layout_datetime});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pane_text, 5);
    }

    // views
    @NonNull
    private final LinearLayout footerRow;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final MessageImageBinding includedDatetime;

    // runtime
    private long mDirtyFlags = -1L;

    public ViewMessageLayoutTextSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMessageLayoutTextSystemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // One local observable id, 0, which is the message field registered in executeBindings.
        super(bindingComponent, _root, 1
            , (android.widget.LinearLayout) _bindings[5]
            );

        this.rootLayout = (RelativeLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.logoView = (ImageView) _bindings[1];
        this.logoView.setTag(null);
        this.messageText = (TextView) _bindings[2];
        this.messageText.setTag(null);
        this.footerRow = (LinearLayout) _bindings[3];
        this.footerRow.setTag(null);
        this.includedDatetime = (MessageImageBinding) _bindings[4];
        // Makes includedDatetime a child so its rebind requests go through this binding.
        setContainedBinding(this.includedDatetime);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit; it alone triggers the logo step, and it also passes
            // the 0x7 data mask.
            mDirtyFlags = 0x4L;
        }
        includedDatetime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedDatetime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the only registered observable; every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ObservableField<Message>) object, fieldId);
        }
        return false;
    }

    // fields
    private boolean onChangeMessage(ObservableField<Message> Message, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // setters
    @Override
    public void setInfo(@Nullable MessageListData Info) {
        this.info = Info;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the notify call below lets observers of this binding
            // see the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Message> infoMessageField = null;
        java.lang.String infoMessageFieldMessageText = null;
        app.chat.message.MessageListData info = this.info;
        in.thebase.base.models.message.Message infoMessageField$Value = null;

        // 0x7 covers every bit, so each pass rereads info, then its message, then the text. A null
        // at any step leaves both the text and the forwarded message null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (info != null) {
                    // read info.message
                    infoMessageField = info.getMessage();
                }
                updateRegistration(0, infoMessageField);

                if (infoMessageField != null) {
                    // read info.message.get()
                    infoMessageField$Value = infoMessageField.get();
                }

                if (infoMessageField$Value != null) {
                    // read info.message.text
                    infoMessageFieldMessageText = infoMessageField$Value.getText();
                }
        }
        // The logo is a constant resource, so it is set only on a full invalidate, not on data
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // read R.drawable.logo_pay_id
            android.widget.ImageView impl_setImageDrawable1 = this.logoView;
            ImageViewBindingAdapter.setImageDrawable(impl_setImageDrawable1, AppCompatResources.getDrawable(impl_setImageDrawable1.getContext(), R.drawable.logo_pay_id));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String impl_setText1 = infoMessageFieldMessageText;
            TextViewBindingAdapter.setText(this.messageText, impl_setText1);
            // The message is forwarded even when null, clearing the date-time view rather than
            // leaving old values.
            this.includedDatetime.setMessage(infoMessageField$Value);
        }
        // Always runs the included binding's pending work, since its changes dirty only its own
        // flags.
        ViewDataBinding.executeBindingsOn(this.includedDatetime);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted; any other id returns false.
        if (BR.info == variableId) {
            setInfo((MessageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
