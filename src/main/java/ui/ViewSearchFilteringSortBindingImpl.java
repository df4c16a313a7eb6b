/*
 * Binds a sort summary item to a row: the text shows the item's title, and taps on the root layout
 * call the item's onClick. The item is observed through slot 0, and its changes set bits in
 * mDirtyFlags. 0x1 is a new item or BR._all, 0x2 a title change and 0x4 a full rebind.
 * executeBindings updates the title whenever any of those bits is set, and rebuilds the click
 * listener only for 0x1 or 0x4. One ClickListener is created on first use and re-pointed at the
 * current item afterwards.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import search2.SortSummaryItem;

public class ViewSearchFilteringSortBindingImpl extends TypedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // No view needs an id lookup, so mapBindings fills both slots from the layout.
        viewIds = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    private ViewSearchFilteringSortBindingImpl.ClickListener clickListener;
    private long mDirtyFlags = -1L;

    public ViewSearchFilteringSortBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ViewSearchFilteringSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, which setViewModel registers in slot 0.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, so the first pass fills every view.
        invalidateAll();
    }

    private boolean onChangeModel(SortSummaryItem Model, int fieldId) {
        // BR._all acts like a new item. A title change sets only 0x2, which updates the text
        // without touching the listener.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SortSummaryItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SortSummaryItem ViewModel) {
        // Moves observation to the new item before storing it, so the previous item's changes stop
        // reaching this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes reading and clearing one step, so bits set by later changes start a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortSummaryItem ViewModel = this.viewModel;
        String titleViewModelGetTitle = null;
        ViewSearchFilteringSortBindingImpl.ClickListener ViewModelOnClickAndroidViewViewClickListener = null;

        // Example: after a title change mDirtyFlags is 0x2. That passes 0x7, so the title is
        // re-read, but fails 0x5, so the listener variable stays null and is never applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read Model.getTitle()
                titleViewModelGetTitle = ViewModel.getTitle();
            }


            if ((dirtyFlags & 0x5L) != 0) {
                if (ViewModel != null) {
                    // read Model::onClick
                    ViewSearchFilteringSortBindingImpl.ClickListener temp_1 = clickListener;
                    // Creates the listener once, then calls bind to switch its target to this
                    // item.
                    ViewModelOnClickAndroidViewViewClickListener = ((temp_1 == null) ? (clickListener = new ClickListener()) : temp_1).bind(ViewModel);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only under 0x5. A null item leaves the listener null and removes the root's
            // click handler.
            this.rootLayout.setOnClickListener(ViewModelOnClickAndroidViewViewClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleViewModelGetTitle);
        }
    }

    public static class ClickListener implements View.OnClickListener {
        private SortSummaryItem model;

        /**
         * Returns null for a null model, so onClick, which does not check for null, is never
         * attached without a model.
         */
        public ViewSearchFilteringSortBindingImpl.ClickListener bind(SortSummaryItem model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.viewModel only; other ids return false with no change.
        if (BR.viewModel == variableId) {
            setViewModel((SortSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
