/*
 * Binds a LinearLayout row holding key and value TextViews, with no variables or observed fields.
 * The constructor maps three slots: root at 0, key at 1 and value at 2. It hands key then value to
 * the superclass, clears the root's tag, sets the root tag and invalidates. That schedules one
 * pass, and executeBindings only zeroes the flag in it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class DviewPreferenceItemBindingImpl extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // key and value are found by id and stored in slots 1 and 2, which the private constructor
        // casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    @NonNull
    private final LinearLayout root;

    /**
     * -1 sets every bit, so the binding reports pending work until the first pass.
     */
    private long dirtyFlags = -1;

    /**
     * Instantiates a new Text pair binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public DviewPreferenceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private DviewPreferenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // this.root is the LinearLayout in slot 0; the constructor parameter named root hides the
        // field inside this constructor.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag receives the View parameter, not the LinearLayout field, because the
        // parameter shadows the field here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are 0 observable slots, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id returns false.
        return false;
    }
}
