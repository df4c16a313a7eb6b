/*
 * Binds an InquiryChoiceViewModel into an included layout_login child binding, held here as a
 * FilterBinding, next to a RecyclerView found by the contents id. setViewModel registers the model
 * in slot 0 and marks 0x1; invalidateAll marks 0x2 and also invalidates the child. When either bit
 * is set, executeBindings passes the model to the child through setFilter. It then always runs the
 * child's pending bindings, so the child's views update in the same pass. Only whole-object
 * notifications from the model mark it dirty.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;
import in.thebase.base.R;
import app.inquiry.ui.InquiryChoiceViewModel;

public class FragmentHistoryDetailBindingImpl extends HistoryDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // layout_login is included under the root (index 0), and its binding lands at index 1 of
        // the bindings array.
        sIncludes.setIncludes(0, new String[] {"layout_login"}, new int[] {1}, new int[] {R.layout.layout_login});
        sViewsWithIds = new SparseIntArray();
        // The contents view has an id but no binding expression. It gets index 2, which the
        // constructor passes to the superclass as a RecyclerView.
        sViewsWithIds.put(R.id.contents, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    private final FilterBinding loginLayout;
    private long mDirtyFlags = -1L;

    public FragmentHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is used for the view model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.loginLayout = (FilterBinding) bindings[1];
        // Makes this binding the container of loginLayout, so loginLayout's rebind requests go
        // through this binding.
        setContainedBinding(this.loginLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too. As a result, hasPendingBindings reports true and the next
        // pass rewrites the child's views, not only this binding's.
        this.loginLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending here as well.
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InquiryChoiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InquiryChoiceViewModel ViewModel, int fieldId) {
        // Only whole-object changes are observed; a notification for any single property returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InquiryChoiceViewModel paramViewModel) {
        updateRegistration(0, paramViewModel);
        this.viewModel = paramViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InquiryChoiceViewModel paramViewModel = viewModel;
        // 0x3 is the model bit or invalidate-all. For example, after only a child-side change,
        // dirtyFlags is 0 here and setFilter is skipped, yet the child still executes below.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginLayout.setFilter(paramViewModel);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(loginLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InquiryChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
