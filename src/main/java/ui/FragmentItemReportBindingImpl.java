/*
 * Binds an ItemReportViewModel to a report form: a title TextView, an EditText, a submit Button
 * and a clickable RelativeLayout, plus an included view_top_shadow child binding. setViewModel
 * registers the model in slot 0. Notifications for subject, enabled and buttonBackground each set
 * their own bit, so executeBindings rewrites only the views that depend on the changed property.
 * It takes and clears the flags under the lock first. A new model or invalidate-all (0x1, 0x10)
 * falls in every mask, while the text watcher and both click listeners are rebuilt only on those
 * two bits. Every pass ends by running the child binding's pending work.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.thebase.base.R;
import in.thebase.base.contents.item3.ItemReportFragment.ItemReportViewModel;
import in.thebase.base.view.widget.ProgressWidget;

public class FragmentItemReportBindingImpl extends FragmentItemReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // view_top_shadow is included inside the view at index 5 (mainPane), and its binding
        // occupies index 8 of the 10-entry array.
        sIncludes.setIncludes(5
            , new String[] {"view_top_shadow"}
            , new int[] {8}
            , new int[] {R.layout.view_top_shadow});
        sViewsWithIds = new SparseIntArray();
        // pane_footer is found only by id, at index 9, and is passed to the superclass as a
        // FrameLayout.
        sViewsWithIds.put(R.id.pane_footer, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout mPaneLayout;
    private final SimpleFrameBinding mTopShadowHolder;
    @NonNull
    private final FrameLayout mainPane;
    private final EmptyBindingBase mTopShadowBinding;
    // listeners
    private ItemSaveClickListener mSaveClickListener;
    private ItemBackClickListener mBackClickListener;
    private in.thebase.base.view.widget.TextChangedListener mOldContentWatcher;

    public FragmentItemReportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, and it is used for the view model.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
        );
        this.reportButton.setTag(null);
        this.reportEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mPaneLayout = (LinearLayout) bindings[1];
        this.mPaneLayout.setTag(null);
        // Index 7 is wrapped with SimpleFrameBinding.bind only when present; when mapBindings left
        // it null, the holder stays null.
        mTopShadowHolder = bindings[7] != null ? SimpleFrameBinding.bind((View) bindings[7]) : null;
        this.mainPane = (FrameLayout) bindings[5];
        this.mainPane.setTag(null);
        this.mTopShadowBinding = (EmptyBindingBase) bindings[8];
        // Makes this binding the container of the shadow binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.mTopShadowBinding);
        this.reportLayout.setTag(null);
        this.reportTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included shadow layout also counts as pending here.
        if (mTopShadowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem( ItemReportViewModel Item, int fieldId) {
        // A whole-object notification sets the same bit as a new model, so it refreshes every
        // dependent view, not just one property.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.subject) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.buttonBackground) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is included in every mask tested in executeBindings, so every view update
                // runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so the next pass also rewrites the shadow layout.
        mTopShadowBinding.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ItemSaveClickListener implements android.view.View.OnClickListener{
        private ItemReportViewModel value;
        /**
         * One listener per binding is reused: the model is swapped in place. A null model returns
         * null, so the view gets no click listener.
         */
        public ItemSaveClickListener setValue(ItemReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks go to submitReport, with the clicked view.
            value.submitReport(arg0);
        }
    }
    public static class ItemBackClickListener implements android.view.View.OnClickListener{
        private ItemReportViewModel value;
        public ItemBackClickListener setValue(ItemReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks go to showSubjectPicker on the model from the last setValue.
            value.showSubjectPicker(arg0);
        }
    }

    @Override
    public void setViewModel( ItemReportViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so its property notifications reach
        // onChangeItem.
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
        in.thebase.base.view.widget.TextChangedListener viewModelContentWatcher = null;
        java.lang.String viewModelSubject = null;
        boolean viewModelEnabled = false;
        ItemReportViewModel viewModelCast = null;
        boolean viewModelEnabledInt = false;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        ItemReportViewModel viewModel = this.viewModel;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentItemReportBindingImpl.ItemBackClickListener viewModelShowSubjectPickerAndroidViewViewAndroidViewOnClickListener = null;
        FragmentItemReportBindingImpl.ItemSaveClickListener viewModelSubmitReportAndroidViewViewAndroidViewOnClickListener = null;
        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

                    viewModelCast = viewModel;
            // 0x13 means model, subject or invalidate-all. For example, a subject notification
            // leaves dirtyFlags at 0x2. That passes here and at the setText check but fails 0x15,
            // 0x19 and 0x11, so only reportTitle is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {

                if(viewModel != null) {
                    // read viewModel.subject
                    viewModelSubject = viewModel.getSubject();
                }
            }
            // 0x15 adds the enabled bit to model and invalidate-all. With a null model, enabled
            // stays false and the button is disabled.
            if ((dirtyFlags & 0x15L) != 0) {

                if(viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
            }
            // The listeners and the content watcher depend only on the model object, so only 0x1
            // or 0x10 reach them. The cached listener objects are created once and retargeted on
            // later passes.
            if ((dirtyFlags & 0x11L) != 0) {

                if(viewModelCast != null) {
                    // read viewModel.contentWatcher
                    viewModelContentWatcher = viewModelCast.contentWatcher;
                }
                if(mBackClickListener == null) {
                    mBackClickListener = new FragmentItemReportBindingImpl.ItemBackClickListener();
                }
                viewModelShowSubjectPickerAndroidViewViewAndroidViewOnClickListener = mBackClickListener.setValue(viewModelCast);
                if(mSaveClickListener == null) {
                    mSaveClickListener = new FragmentItemReportBindingImpl.ItemSaveClickListener();
                }
                viewModelSubmitReportAndroidViewViewAndroidViewOnClickListener = mSaveClickListener.setValue(viewModelCast);
            }
            // 0x19 covers buttonBackground; a null model leaves the background null.
            if ((dirtyFlags & 0x19L) != 0) {

                if(viewModel != null) {
                    // read viewModel.buttonBackground
                    viewModelButtonBackground = viewModel.getButtonBackground();
                }
            }
            viewModelEnabledInt = viewModelEnabled;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.reportButton.setEnabled(viewModelEnabledInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.reportButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // reportButton gets the listener that calls submitReport, and reportLayout gets the
            // one that calls showSubjectPicker.
            this.reportButton.setOnClickListener(viewModelSubmitReportAndroidViewViewAndroidViewOnClickListener);
            // The previous watcher is removed before the new one is added, so the EditText does
            // not keep a watcher from an earlier model. mOldContentWatcher remembers what to
            // remove on the next pass.
            reportEdit.removeTextChangedListener(mOldContentWatcher);
            reportEdit.addTextChangedListener(viewModelContentWatcher);
            mOldContentWatcher = viewModelContentWatcher;
            this.reportLayout.setOnClickListener(viewModelShowSubjectPickerAndroidViewViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.reportTitle, viewModelSubject);
        }
        // Runs the shadow binding's pending bindings after this binding's own views are written,
        // on every pass regardless of the flags.
        ViewDataBinding.executeBindingsOn(mTopShadowBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.subject
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.buttonBackground
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ItemReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
