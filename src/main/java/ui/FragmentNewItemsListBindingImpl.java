/*
 * Connects a new-arrivals view model to a frame that holds an included "no item" layout and a
 * recycler. Three observed slots feed the dirty bits: slot 0 is the included binding, slot 1 the
 * view model's noItemsVisible boolean and slot 2 the view model. executeBindings takes the bits,
 * re-reads the boolean and the no-item model as their masks require, sets the frame's visibility,
 * hands the model to the included binding and then runs that binding.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.newarrival.NewArrivalItemsViewModel;
import app.newarrival.NoItemViewModel;
import binding.BR;
import in.thebase.base.R;

public class FragmentNewItemsListBindingImpl extends FragmentNewItemsListBinding {
    /**
     * Four slots: 0 is the root container, 1 the frameLayout, 2 the included binding and 3 the
     * recycler found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout container;
    /**
     * Bits: 1 is the included binding, 2 the visibility flag, 4 the whole view model, 8 its
     * no-item model and 16 a full rebind. The value is -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(1, new String[]{"view_new_items_no_item"}, new int[]{2}, new int[]{R.layout.view_new_items_no_item});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recycler, 3);
    }

    public FragmentNewItemsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private FragmentNewItemsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed slots, which matches the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout) bindings[1], (RecyclerView) bindings[3], (ButtonItemBinding2) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.frameLayout.setTag(null);
        setContainedBinding(this.buttonItem);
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
        if (this.buttonItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, part of both mask 22 and mask 28 in executeBindings.
            this.dirtyFlags = 16;
        }
        this.buttonItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoItem((ButtonItemBinding2) object, fieldId);
            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeHeader((NewArrivalItemsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(NewArrivalItemsViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BR.noItemViewModel) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeFlag(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeNoItem(ButtonItemBinding2 object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(NewArrivalItemsViewModel items) {
        // Slot 2 observes the view model, so its property changes reach onChangeHeader.
        updateRegistration(2, items);
        this.mViewModel = items;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewArrivalItemsViewModel items = this.mViewModel;
        int visibleInt = 0;
        NoItemViewModel itemsNoItemViewModel = null;
        boolean visibleBool = false;
        // 30 is 2|4|8|16. Bit 1 alone, from the included binding, skips this block and only runs
        // that binding.
        if ((30 & dirtyFlags) != 0) {
            if ((22 & dirtyFlags) != 0) {
                // The flag is re-registered in slot 1 each time it is read, so a new
                // ObservableBoolean, or null, replaces the old observation. Example: a false or
                // absent flag leaves visibleInt at 8, View.GONE; true keeps 0, View.VISIBLE.
                ObservableBoolean flag = items != null ? items.noItemsVisible : null;
                updateRegistration(1, flag);
                if (flag != null) {
                    visibleBool = flag.get();
                }
                if ((22 & dirtyFlags) != 0) {
                    // Records the branch that was taken as a higher bit in the local copy of the
                    // flags.
                    dirtyFlags |= visibleBool ? 64 : 32;
                }
                if (!visibleBool) {
                    visibleInt = 8;
                }
            }
            // 28 is 4|8|16, so the no-item model is read on a view-model, no-item or full rebind.
            if ((28 & dirtyFlags) != 0 && items != null) {
                itemsNoItemViewModel = items.getNoItemViewModel();
            }
        }
        if ((22 & dirtyFlags) != 0) {
            this.frameLayout.setVisibility(visibleInt);
        }
        if ((28 & dirtyFlags) != 0) {
            this.buttonItem.setItem(itemsNoItemViewModel);
        }
        // The included binding's pending bindings are executed on every pass, even when no bit of
        // this binding was set.
        ViewDataBinding.executeBindingsOn(this.buttonItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewArrivalItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
