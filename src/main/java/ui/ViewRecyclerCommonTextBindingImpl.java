/*
 * Binds a text row whose middle frame becomes clickable and shows a selector foreground when the
 * view model's checked field holds true. The view model itself is not observed: setViewModel only
 * marks bit 0x2. executeBindings reads getChecked(), registers that ObservableField in slot 0 and
 * applies its value. A later change to the field sets bit 0x1 through onFieldChange, invalidateAll
 * sets 0x4, and any of the three bits triggers the same update. Two included shadow bindings are
 * invalidated, polled for pending work and executed along with this one.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.belrenix.CommonTextHolder.CommonTextState;
import binding.ResourceCodes;

public class ViewRecyclerCommonTextBindingImpl extends RecyclerCommonTextBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots: the bottom shadow binding at 3 (included in layout slot 1), the top
        // shadow binding at 4 (included in slot 2), and the txt view at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_bottom_shadow"}, new int[] {3}, new int[] {in.thebase.base.R.layout.view_bottom_shadow});
        sIncludes.setIncludes(2, new String[] {"view_top_shadow"}, new int[] {4}, new int[] {in.thebase.base.R.layout.view_top_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.thebase.base.R.id.txt, 5);
    }
    // views
    private final BaseDataBinding bottomShadow;
    private final EmptyBindingBase topShadow;

    public ViewRecyclerCommonTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecyclerCommonTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which holds the checked field.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.firstFrame.setTag(null);
        this.bottomShadow = (BaseDataBinding) bindings[3];
        // Registers each included shadow as a child, so it is bound within this binding's passes.
        setContainedBinding(this.bottomShadow);
        this.topShadow = (EmptyBindingBase) bindings[4];
        setContainedBinding(this.topShadow);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit is set at creation; the constructor's invalidateAll replaces this with 0x4.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // A full refresh also reaches both included shadows.
        bottomShadow.invalidateAll();
        topShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If either shadow has pending work, this binding reports pending work too.
        if (bottomShadow.hasPendingBindings()) {
            return true;
        }
        if (topShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelChecked((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<Boolean> ViewModelChecked, int fieldId) {
        // Any change of the field's value marks 0x1; other field ids are ignored.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CommonTextState ViewModel) {
        // There is no updateRegistration here, so property changes on the view model object itself
        // do not trigger a rebind. Replacing the view model does, and so do changes to its checked
        // field once that field is registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.belrenix.CommonTextHolder.CommonTextState viewModel = this.viewModel;
        java.lang.Boolean viewModelCheckedBooleanJavaLangObject = null;
        androidx.databinding.ObservableField<Boolean> viewModelChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getChecked()
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves slot 0 to the current checked field. When the view model or the field is
                // null the slot observes nothing, so a previous field stops marking this binding
                // dirty.
                updateRegistration(0, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.getChecked().get()
                    viewModelCheckedBooleanJavaLangObject = viewModelChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false.
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedBooleanJavaLangObject)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when checked holds true, the frame is clickable and gets item_selector as
            // its foreground; null or false leaves it not clickable with no foreground.
            this.secondFrame.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedBooleanJavaLangObject));
            this.secondFrame.setForeground(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedBooleanJavaLangObject) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondFrame.getContext(), in.thebase.base.R.drawable.item_selector) : null);
        }
        // Runs on every pass, so the shadows apply their own pending changes.
        executeBindingsOn(bottomShadow);
        executeBindingsOn(topShadow);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CommonTextState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
