/*
 * Binds a String text variable onto the title TextView of a row that also holds an EditText found
 * by the value id. setText, or setVariable with BR.text, stores the string and sets bit 1, while
 * invalidateAll sets bit 2. executeBindings copies and clears the flags. If either bit (mask 3) is
 * set, it writes mText into titleView. This class does not write to the EditText.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;

public class DviewPushParamsBindingImpl extends SearchInputBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the EditText is located by id, in slot 2. Slot 1 is the title view whose tag the
     * constructor clears.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.value, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1;

    public DviewPushParamsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout root at 0, the title TextView at 1 and the EditText at 2.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private DviewPushParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2]);
        titleView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether text or invalidate-all, counts as pending work.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit; 2 & 3 is nonzero, so the first pass writes whatever
            // mText holds.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        // Null is stored as given and passed on to TextViewBindingAdapter.setText.
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ResourceCodes.text);
        // The title view changes only in the next executeBindings pass, not here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mText is read after the lock is released, so the pass uses the latest value set before
        // this line.
        String input = this.mText;
        if ((dirtyFlags & 3) != 0) {
            // For example, setText("Title") sets flags to 1, 1 & 3 is nonzero, and titleView shows
            // "Title".
            TextViewBindingAdapter.setText(DviewPushParamsBindingImpl.this.titleView, input);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A non-String value throws ClassCastException at the cast, while
        // null is stored as given.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
