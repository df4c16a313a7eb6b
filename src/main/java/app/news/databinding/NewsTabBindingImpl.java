/*
 * Concrete binding for the news tab layout. Construction maps seven slots, keeps the login include
 * as a contained child binding and binds an optional plain frame include, then marks itself and
 * the login child dirty. A model change sets bit 0x1 and invalidation sets 0x4. executeBindings
 * hands the model to the login include's setFilter when either bit is set, then flushes the login
 * child in the same pass.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import binding.BR;

import app.inquiry.ui.InquiryChoiceViewModel;

import in.thebase.base.news.NewsViewModel;
import in.thebase.base.news.R;

import ui.FilterBinding;
import ui.SimpleFrameBinding;

public class NewsTabBindingImpl extends NewsTabBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final FrameLayout loadingContainer;


    private final FilterBinding loginBinding;
    private final SimpleFrameBinding tabBinding;

    private long dirtyFlags = -1L;

    static {
        // The include inside view 1 becomes a child binding in slot 4, and the tab layout and
        // pager are found by id into slots 5 and 6.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"layout_login"}, new int[]{4}, new int[]{in.thebase.base.R.layout.layout_login});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tab_layout, 5);
        sparseIds.put(R.id.pager, 6);
    }

    public NewsTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }

    private NewsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, slot 0, which setModel fills and onFieldChange dispatches
        // to onChangeModel.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (ViewPager2) bindings[6]
                , (TabLayout) bindings[5]
        );

        this.appBar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);

        this.loginBinding = (FilterBinding) bindings[4];
        setContainedBinding(this.loginBinding);
        // Slot 3 holds a raw view rather than a binding, so it is bound here directly and stays
        // null when the view is absent. It is not a contained binding, so invalidation, the
        // pending check and execution below never touch it.
        Object sti = bindings[3];
        this.tabBinding = sti != null ? SimpleFrameBinding.bind((View) sti) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidation bit and falls inside the 0x5 mask below, so the first pass
            // calls setFilter even before any model is set, passing null.
            this.dirtyFlags = 4;
        }

        this.loginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // A pending login child keeps this binding reported as pending even when its own flags are
        // clear.
        if (loginBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((InquiryChoiceViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeModel(InquiryChoiceViewModel obj, int fieldId) {
        // Only BR._all from the model marks it dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((InquiryChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InquiryChoiceViewModel model = this.model;

        // 0x5 is the model bit 0x1 plus the invalidation bit 0x4. After setModel alone the flags
        // are 0x1, and 0x1 & 0x5 = 1, so the filter is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.loginBinding.setFilter(model);
        }

        ViewDataBinding.executeBindingsOn(loginBinding);
    }


    @Override
    public void setModel(InquiryChoiceViewModel model) {
        // Moves the slot-0 observer from any previous model onto this one before the model is
        // stored.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTabViewModel(NewsViewModel tabViewModel) {
        // Only stores the reference; no flag or rebind follows, and nothing in executeBindings
        // reads it.
        this.tabViewModel = tabViewModel;
    }
}
