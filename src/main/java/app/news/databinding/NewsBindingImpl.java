/*
 * Concrete binding for the news list layout. Construction maps the inflated tree into an 11-slot
 * array, hands the public views to the parent, keeps the four included child bindings and then
 * marks everything dirty. Setters and observable callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, pushes the model into the login
 * include when its bits are set, and flushes each child binding in the same pass.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BR;

import app.inquiry.ui.InquiryChoiceViewModel;

import in.thebase.base.news.NewsViewModel2;
import in.thebase.base.news.R;

import ui.FilterBinding;

public class NewsBindingImpl extends NewsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    @NonNull
    private final FrameLayout timelineContainer;

    private final FilterBinding loginBinding;
    private final NoTimelineItemBinding noTimelineBinding;
    private final NoNewsItemBinding noNewsBinding;

    /**
     * Bit 0x1 marks an error-binding change, 0x2 a model change and 0x8 a full invalidation; the
     * constructor's invalidateAll call replaces the -1 start value with 8.
     */
    private long dirtyFlags = -1L;

    static {
        // Each setIncludes call names the parent view index (1 to 4), the include's layout and the
        // array slot its child binding will occupy, so slots 6 to 9 come back as bindings rather
        // than views.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"layout_login"}, new int[]{9}, new int[]{in.thebase.base.R.layout.layout_login});
        includedLayouts.setIncludes(2, new String[]{"view_news_no_news_item"}, new int[]{6}, new int[]{R.layout.view_news_no_news_item});
        includedLayouts.setIncludes(3, new String[]{"view_news_no_timeline_item"}, new int[]{7}, new int[]{R.layout.view_news_no_timeline_item});
        includedLayouts.setIncludes(4, new String[]{"view_news_error"}, new int[]{8}, new int[]{R.layout.view_news_error});
        sparseIds = new SparseIntArray();
        // Views with ids but no binding expression are located by id and placed in slots 5 and 10.
        sparseIds.put(R.id.news_loading, 5);
        sparseIds.put(R.id.recycler, 10);
    }

    public NewsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
    }

    private NewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which onFieldChange dispatches to the error and
        // model handlers; slot 0 of bindings is the root SwipeRefreshLayout.
        super(bindingComponent, root, 2
                , (View) bindings[5]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[10]
                , (SwipeRefreshLayout) bindings[0]
                , (NewsErrorBinding) bindings[8]
        );

        this.timelineContainer = (FrameLayout) bindings[1];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.timelineContainer.setTag(null);

        this.loginBinding = (FilterBinding) bindings[9];
        // Registering each child as a contained binding links it to this parent, so rebind
        // requests from the child are routed through here.
        setContainedBinding(this.loginBinding);

        this.noTimelineBinding = (NoTimelineItemBinding) bindings[6];
        setContainedBinding(this.noTimelineBinding);

        this.noNewsBinding = (NoNewsItemBinding) bindings[7];
        setContainedBinding(this.noNewsBinding);

        this.paneError.setTag(null);
        this.paneNoNewsItem.setTag(null);
        this.paneNoTimelineItem.setTag(null);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidation bit and falls inside executeBindings' 0xA mask, so the first
            // pass always calls setFilter, passing null if setModel was never called.
            this.dirtyFlags = 8;
        }

        // The children are invalidated too, so their own flags are set before the single rebind
        // request below.
        this.noTimelineBinding.invalidateAll();
        this.noNewsBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        this.loginBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if its own bits or any child's bits are still set; the
        // first hit returns without checking the rest.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (noTimelineBinding.hasPendingBindings()) {
            return true;
        }

        if (noNewsBinding.hasPendingBindings()) {
            return true;
        }

        if (errorBinding.hasPendingBindings()) {
            return true;
        }

        if (loginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and 1 comes from setModel's
        // updateRegistration; any other id, or any fieldId other than BR._all inside the handlers,
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeErrorBinding((NewsErrorBinding) object, fieldId);

            case 1:
                return onChangeModel((InquiryChoiceViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeErrorBinding(NewsErrorBinding errorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeModel(InquiryChoiceViewModel obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; every other id returns false without touching state.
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

        // Copying and zeroing the flags under the lock means bits that another thread sets after
        // this point stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InquiryChoiceViewModel model = this.model;

        // 0xA is the model bit 0x2 plus the invalidation bit 0x8. For example, flags 0x1 from an
        // error-binding change give 0x1 & 0xA = 0, so setFilter is skipped while the children
        // below still run.
        if ((dirtyFlags & 0xAL) != 0) {
            this.loginBinding.setFilter(model);
        }

        // The children are flushed unconditionally, and each one decides from its own flags what
        // to rebind.
        ViewDataBinding.executeBindingsOn(noTimelineBinding);
        ViewDataBinding.executeBindingsOn(noNewsBinding);
        ViewDataBinding.executeBindingsOn(errorBinding);
        ViewDataBinding.executeBindingsOn(loginBinding);
    }


    @Override
    public void setModel(InquiryChoiceViewModel model) {
        // Moves the slot-1 observer from any previous model onto the new one before the model is
        // stored and bit 0x2 is set.
        updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }


    @Override
    public void setNewsViewModel(NewsViewModel2 newsViewModel) {
        // Only stores the reference; no dirty bit, registration or rebind request follows, so
        // setting it alone changes no bound view.
        this.newsViewModel = newsViewModel;
    }
}
