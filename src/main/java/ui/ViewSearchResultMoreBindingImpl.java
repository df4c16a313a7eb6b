/*
 * Binding for a "show more" row: a LinearLayout root and a TextView that the superclass keeps. No
 * variables are bound and no field is observed. The dirty flag only tells hasPendingBindings
 * whether invalidateAll has run since the last executeBindings.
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

public class ViewSearchResultMoreBindingImpl extends CaptionTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The text view has an id but no binding tag, so this table places it in slot 1; the root
        // takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_show_more, 1);
    }

    @NonNull
    private final LinearLayout root;

    private long dirtyFlags = -1;

    /**
     * Instantiates a new Caption text binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ViewSearchResultMoreBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers the root and the id-mapped text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private ViewSearchResultMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the text view from slot 1 goes to the superclass.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Links the root view back to this binding, so the binding can be looked up from the view.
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
            // Bit 1 marks a pending rebind that executeBindings clears without touching any view.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Declares no variables, so any id is refused.
        return false;
    }
}
