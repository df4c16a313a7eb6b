/*
 * Binds a filtering footer item to two buttons: the primary button calls the item's
 * onPrimaryClick, and the secondary button calls onSecondaryClick. Only the item as a whole is
 * tracked. dirtyFlags uses 1 for a new item or BR._all, and 2 for a full rebind, so the mask 3
 * covers both. Each button has its own lazily created handler that is reused and retargeted on
 * every rebind with a non-null item.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import search2.FilteringFooterItem;

public class ViewSearchFilteringFooterBindingImpl extends ListItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No views are found by id; mapBindings fills all three slots from the layout.
     */
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button primaryButton;
    @NonNull
    private final Button secondaryButton;
    // variables
    private FirstClickHandler firstClickHandler;
    private SecondClickHandler secondClickHandler;
    // values
    private long mDirtyFlags = -1;
    
    public ViewSearchFilteringFooterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    
    private ViewSearchFilteringFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed local field, slot 0, holds the item passed to setViewModel.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        primaryButton = (Button) bindings[1];
        primaryButton.setTag(null);
        secondaryButton = (Button) bindings[2];
        secondaryButton.setTag(null);
        setRootTag(root);
        // Sets flag 2 so the first executeBindings pass installs both listeners.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means nothing is pending; any set bit means the buttons are out of date.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FilteringFooterItem) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModel(FilteringFooterItem viewModel, int fieldId) {
        // Only BR._all is handled, because the bindings read no individual property; any other
        // field id returns false and causes no rebind.
        if (fieldId == ResourceCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(FilteringFooterItem viewModel) {
        // Moves observation from the old item to the new one before the field changes.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        FilteringFooterItem viewModel = this.viewModel;
        View.OnClickListener secondaryListener = null, firstListener = null;
        // Example: setViewModel sets 1 and 1 & 3 is nonzero, so both handlers are pointed at the
        // new item. With a null item both listeners remain null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                if (secondClickHandler == null) {
                    secondaryListener = (secondClickHandler = new SecondClickHandler()).setViewModel(viewModel);
                } else {
                    secondaryListener = secondClickHandler.setViewModel(viewModel);
                }
                if (firstClickHandler == null) {
                    firstListener = (firstClickHandler = new FirstClickHandler()).setViewModel(viewModel);
                } else {
                    firstListener = firstClickHandler.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Null listeners clear both buttons' click handlers when there is no item.
            primaryButton.setOnClickListener(firstListener);
            secondaryButton.setOnClickListener(secondaryListener);
        }
    }
    
    public static class SecondClickHandler implements View.OnClickListener {
        private FilteringFooterItem viewModel;
        
        /**
         * A null value yields null, so a handler with no item is never attached.
         */
        public SecondClickHandler setViewModel(FilteringFooterItem value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            // Dereferences without a check, which holds because setViewModel returns null for a
            // null value and the button then gets no handler.
            this.viewModel.onSecondaryClick(arg0);
        }
    }
    
    public static class FirstClickHandler implements View.OnClickListener {
        private FilteringFooterItem viewModel;
        
        public FirstClickHandler setViewModel(FilteringFooterItem value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            this.viewModel.onPrimaryClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; the method returns false for anything else.
        if (BR.viewModel == variableId) {
            setViewModel((FilteringFooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
