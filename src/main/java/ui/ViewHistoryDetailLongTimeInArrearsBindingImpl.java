/*
 * Gives LongTimeInArrearsBinding its two views: mapBindings fills slot 0 with the root
 * LinearLayout and slot 1 with the contact text view keyed in VIEWS_WITH_IDS. The private
 * constructor passes slot 1 to the superclass. No variables or observed fields exist, so
 * dirtyFlags only goes from -1 to 0x1 on construction and to 0 after executeBindings.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewHistoryDetailLongTimeInArrearsBindingImpl extends LongTimeInArrearsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Empty when declared and filled by the static block further down; all static initialisers
     * finish during class initialisation, so the id is present before any constructor calls
     * mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout contactLayout;

    public ViewHistoryDetailLongTimeInArrearsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ViewHistoryDetailLongTimeInArrearsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass's single text-view field, and the 0 declares no observable
        // fields.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.contactLayout = (LinearLayout) bindings[0];
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.tv_contact, 1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, since no variables are declared.
        return false;
    }
}
