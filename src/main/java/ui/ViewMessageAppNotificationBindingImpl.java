/*
 * Binds a title string and a body string to two text views of a notification layout, using a bit
 * set of dirty flags. Each setter stores its value, sets one bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes only the views whose
 * mask matches. Bit 1 stands for body, bit 2 for title and bit 4 for a full rebind, so masks 5 and
 * 6 each include the full-rebind bit.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BR;
import in.thebase.base.R;

public class ViewMessageAppNotificationBindingImpl extends AppNotificationMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Maps the img_logo id to slot 3 of the bindings array, which reaches the superclass as its
     * ImageView.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView titleText;
    private long dirtyFlags = -1L;

    public ViewMessageAppNotificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots from the view tree, and the private constructor
        // reads slots 0 to 3 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeLayouts, viewsWithIds));
    }

    private ViewMessageAppNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 1 go to the superclass as its image and message views. The 0 is the count of
        // observed fields, which matches onFieldChange reporting no change.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[1]);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.message.setTag((Object)null);
        this.setRootTag(root);
        // Called from the constructor so that the first executeBindings writes both texts, even if
        // no setter has run yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit, and it is inside both masks, so the next pass writes
            // titleText and message.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Body) {
        // The string passed to setTitle is stored in title and, through mask 6, shown in titleText.
        this.title = Body;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setBody(String Title) {
        // The string passed to setBody is stored in body and, through mask 5, shown in message.
        this.body = Title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.body);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a setter that runs during the
            // writes below sets its bit again, and that change is picked up on a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String localTitle = this.title;
        String localBody = this.body;
        long messageMask = 5L;
        long titleMask = 6L;

        // Example: after only setTitle, the flags are 2. 2 & 6 = 2, so titleText is set, while 2 &
        // 5 = 0, so message is left alone.
        if((dirtyFlags & titleMask) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, localTitle);
        }

        if((dirtyFlags & messageMask) != 0L) {
            TextViewBindingAdapter.setText(this.message, localBody);
        }

    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_logo, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.body == variableId) {
            setBody((String) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }
}
