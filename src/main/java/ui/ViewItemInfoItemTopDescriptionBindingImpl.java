/*
 * Binds the description section. It shows three strings from the view model, switches between a
 * content layout and a footer layout from one boolean, and attaches a click handler and a layout
 * listener. setItem observes the model as local field 3. Each binding pass fetches the model's
 * ObservableBoolean and three ObservableField<String> objects and registers them as fields 0, 1, 2
 * and 4. executeBindings snapshots the bits, reads only the values whose mask matches, then
 * applies each result under the same mask, so a change to one string touches only its own view.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.view.widget.LayoutTextView;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopDescriptionBindingImpl extends ItemDetailBinding {

    /**
     * Both null: there are no includes and no id lookups, so every view in the eight-slot array is
     * found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Slot 4; always shown in the opposite state to contentLayout.
     */
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Slot 7 is bound directly; a missing view leaves the field null.
     */
    private final SimpleFrameBinding mIncludedLayout;
    // listeners
    private ClickHandler mClickListener;

    // bit set of pending changes, see the flag mapping below
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into eight slots and hands them to the private constructor.
     */
    public ViewItemInfoItemTopDescriptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields. Slots 0, 2 and 5 go to the superclass, and this class later
        // uses them as container, titleText and detailText.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (LayoutTextView) bindings[5]
            );
        this.mIncludedLayout = bindings[7] != null ? SimpleFrameBinding.bind((View) bindings[7]) : null;
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit; every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ItemInfoTopViewModel) object, fieldId);
            case 4 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaption(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x8. A BR.onCartClicked change sets 0x20, which only appears in
     * mask 0x68, so it refreshes just the layout listener.
     */
    private boolean onChangeViewModel(ItemInfoTopViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.onCartClicked) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ItemInfoTopViewModel ViewModel) {
        // Moves the registration to the new model. A null model leaves every getter unread, so all
        // the text values become null.
        updateRegistration(3, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is only applied under the same mask that assigns it, so its default is never
        // shown.
        int flagBooleanViewGONEViewVISIBLE = 0;
        ObservableBoolean flag = null;
        int flagBooleanViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelDetail = null;
        LayoutTextView.LayoutListener viewModelLayoutListener = null;
        ObservableField<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelLatestModified = null;
        String viewModelLatestModifiedGet = null;
        String viewModelDetailGet = null;
        ClickHandler viewModelClickHandler = null;
        ItemInfoTopViewModel viewModel = this.item;
        boolean flagGet = false;

        // 0x7f is any of the seven source bits, 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 combines the flag value (0x1), model (0x8) and invalidation (0x40).
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleFlag
                        flag = viewModel.getIsVisibleFlag();
                    }
                    // Ties slot 0 to the model's current ObservableBoolean, so toggling it later
                    // sets 0x1.
                    updateRegistration(0, flag);


                    if (flag != null) {
                        // read viewModel.isVisibleFlag.get()
                        flagGet = flag.get();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(flagGet) {
                                dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.isVisibleFlag.get() ? View.GONE : View.VISIBLE
                    flagBooleanViewGONEViewVISIBLE = (flagGet) ? View.GONE : View.VISIBLE;
                    // read viewModel.isVisibleFlag.get() ? View.VISIBLE : View.GONE
                    flagBooleanViewVISIBLEViewGONE = (flagGet) ? View.VISIBLE : View.GONE;
            }
            // 0x4a: a description value change (0x2) rereads only this string.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(1, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // 0x4c: a detail value change (0x4) rereads only this string.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateRegistration(2, viewModelDetail);

                    if (viewModelDetail != null) {
                        // read viewModel.detail.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }
            }
            // 0x68: re-read on model replacement, an onCartClicked notification or invalidation;
            // the listener itself is not observed.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutListener
                        viewModelLayoutListener = viewModel.getDescriptionLayoutListener();
                    }
            }
            // 0x48: the handler is rebuilt only when the model is replaced or everything is
            // invalidated; a single instance is reused.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (viewModel != null) {
                        if (mClickListener == null) {
                            mClickListener = new ClickHandler();
                        }
                        // The model is non-null here, so setViewModel returns the handler itself.
                        viewModelClickHandler = mClickListener.setViewModel(viewModel);
                    }
            }
            // 0x58: a latestModified value change (0x10) rereads only this string.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestModified
                        viewModelLatestModified = viewModel.getLatestModified();
                    }
                    updateRegistration(4, viewModelLatestModified);

                    if (viewModelLatestModified != null) {
                        // read viewModel.latestModified.get()
                        viewModelLatestModifiedGet = viewModelLatestModified.get();
                    }
            }
        }
        // Example: a flag of true gives content GONE and footer VISIBLE; a false flag or a null
        // model gives content VISIBLE and footer GONE.
        if ((dirtyFlags & 0x49L) != 0) {
            this.contentLayout.setVisibility(flagBooleanViewGONEViewVISIBLE);
            this.footerLayout.setVisibility(flagBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // latestModified goes to titleView (slot 3), detail to titleText and description to
            // detailText.
            TextViewBindingAdapter.setText(this.titleView, viewModelLatestModifiedGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Null when the model is null, which removes the click listener.
            this.actionLayout.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // LayoutTextView's own setter; null is passed when the model is null.
            this.detailText.setOnGlobalLayoutListener(viewModelLayoutListener);
        }
    }
    // forwards clicks to the view model's onHideClicked
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Replaced on each binding pass that sets it.
         */
        private ItemInfoTopViewModel mViewModel;
        public ClickHandler setViewModel(ItemInfoTopViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the model stored at the last pass that set it.
            this.mViewModel.onHideClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleFlag
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.detail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.latestModified
        flag 5 (0x20L): viewModel.onCartClicked
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isVisibleFlag.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isVisibleFlag.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isVisibleFlag.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isVisibleFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.item; any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
