/*
 * Binds a search suggestion holder to a keyword row: the title text shows the holder's suggest
 * word, and taps on the icon layout are forwarded to the holder. Setting the model, or a change
 * reported by it, sets bits in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views they cover. Bit 0x1 marks a new model, 0x2 a
 * label change and 0x4 a full rebind.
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
import androidx.databinding.ViewDataBinding;

import app.search2.SearchSuggestHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import binding.BR;

public class ViewSearchAutocompKeywordItemBindingImpl extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the img_icon view at index 3 of the array from mapBindings, where the constructor reads
     * it.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 3);
    }

    @NonNull
    private final LinearLayout root;

    @NonNull
    private final RelativeLayout iconLayout;

    @NonNull
    private final TextView titleView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long dirtyFlags = -1;

    private ItemClickListener clickListener;

    /**
     * Instantiates a new Image binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ViewSearchAutocompKeywordItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewSearchAutocompKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the model registered in
        // setViewModel. The ImageView at index 3 goes to the superclass.
        super(bindingComponent, root, 1, (ImageView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.iconLayout = (RelativeLayout) bindings[1];
        this.iconLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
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
            // Plain assignment is enough, because 0x4 already passes both the 0x5 and 0x7 masks in
            // executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((SearchSuggestHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(SearchSuggestHolder itemModel, int fieldId) {
        // BR._all is treated like a new model (0x1), which rebuilds both the listener and the
        // title.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchSuggestHolder itemModel) {
        // Moves change observation from the previous model to the new one, so the old model no
        // longer marks this binding dirty.
        updateRegistration(0, itemModel);
        this.viewModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so a bit set while this pass runs survives for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchSuggestHolder clickListenerValue = this.viewModel;
        // Example: after a label change dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero the title is
        // re-read, and since 0x2 & 0x5 is zero the icon listener is left alone.
        long itemModelDirty = dirtyFlags & 0x7L;
        ItemClickListener clickListener2local = null;
        String title;

        if (itemModelDirty != 0) {
            // With a null model the listener stays null, which clears the icon layout's click
            // handler.
            if ((dirtyFlags & 0x5L) != 0 && clickListenerValue != null) {
                ItemClickListener clickListener2 = this.clickListener;
                if (clickListener2 == null) {
                    clickListener2 = new ItemClickListener();
                    this.clickListener = clickListener2;
                }
                clickListener2local = clickListener2.setItemModel(clickListenerValue);
            } else {
                clickListener2local = null;
            }
            title = (clickListenerValue != null) ? clickListenerValue.getSuggestWord() : null;
        } else {
            title = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconLayout.setOnClickListener(clickListener2local);
        }
        if (itemModelDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * onClick has no null check. It relies on setItemModel returning null for a null model, so
     * such an instance is never installed.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private SearchSuggestHolder value;

        public ItemClickListener setItemModel(SearchSuggestHolder value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            value.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchSuggestHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
