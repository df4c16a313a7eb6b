/*
 * Binds a ShopInfoModel to a scrollable shop-review screen built from a content area with two
 * included child bindings and a scroll container whose visibility follows a flag from the model.
 * bindShopInfo and change notifications set bits in mDirtyFlags under a lock; executeBindings
 * copies and clears them, sets the visibility, hands the model to titleBlock and the review footer
 * state to reviewBlock, and then flushes both children on every pass. hasPendingBindings and
 * invalidateAll also reach into the children, so the parent and its included layouts refresh
 * together.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;
import app.review.ReviewDisposer;
import shop3.ShopInfoModel;

public class ViewShopInfoReviewBindingImpl extends ShopInfoReviewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;
    static {
        // 8 is the total number of bound views. The content layout at index 1 includes the review
        // row layout as binding 4, and the view at index 2 includes the no-item layout as binding
        // 5; the scroll view and recycler ids map to indexes 6 and 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"view_shop_info_review_row"}, new int[]{4}, new int[]{R.layout.view_shop_info_review_row});
        includedLayouts.setIncludes(2, new String[]{"view_shop_review_result_no_item"}, new int[]{5}, new int[]{R.layout.view_shop_review_result_no_item});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.scrollview, 6);
        sparseViewIds.put(R.id.recycler, 7);
    }
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * 0x1 marks slot 0, 0x2 the review-list-visible flag, 0x4 slot 2, 0x8 the shop model, 0x10 its
     * reviewFooterState property and 0x20 a full rebind; 0x40 and 0x80 are only set during
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final SimpleFrameBinding reviewEmptyBinding;

    public ViewShopInfoReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }

    private ViewShopInfoReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots; bindings 4 and 5 arrive as child bindings that mapBindings created
        // from the include entries.
        super(bindingComponent, root, 4
                , (ScrollView) bindings[2]
                , (RecyclerView) bindings[7]
                , (ScrollView) bindings[6]
                , (SummaryBinding) bindings[4]
                , (ViewModelBinding3) bindings[5]
                );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        Object reviewEmptyfullFrameRoot = bindings[3];
        // Index 3 has no include entry, so a frame binding is attached only if that view exists,
        // otherwise the field is null.
        this.reviewEmptyBinding = (reviewEmptyfullFrameRoot != null) ? SimpleFrameBinding.bind((View) reviewEmptyfullFrameRoot) : null;
        this.scrollRoot.setTag(null);
        // Marks both included bindings as contained in this one, tying their rebinding to this
        // parent.
        setContainedBinding(this.titleBlock);
        setContainedBinding(this.reviewBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since executeBindings flushes them.
        if (titleBlock.hasPendingBindings()) {
            return true;
        }
        if (reviewBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20, which lies in every mask used in executeBindings,
            // then invalidates both children so the whole tree is recomputed.
            mDirtyFlags = 0x20L;
        }
        titleBlock.invalidateAll();
        reviewBlock.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((ViewModelBinding3) object, fieldId);
            case 1 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onReviewChanged((SummaryBinding) object, fieldId);
            case 3 :
                return onShopChanged((ShopInfoModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void bindShopInfo(ShopInfoModel ViewModel) {
        // Slot 3 now observes the new model: a later whole-object change sets 0x8 and a
        // reviewFooterState change sets 0x10.
        updateRegistration(3, ViewModel);
        this.mShopInfo = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scrollRootVisibility = 0;
        ReviewDisposer footerState1 = null;
        ShopInfoModel shopInfoModel1 = mShopInfo;
        // 0x3a covers every input read below: flag (0x2), shop (0x8), footer state (0x10) and full
        // rebind (0x20).
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableBoolean reviewListVisibleFlag = null;
                if (shopInfoModel1 != null) {
                    // read mShopInfo.getReviewListVisible()
                    reviewListVisibleFlag = shopInfoModel1.getReviewListVisible();
                }
                // Re-registered so slot 1 follows the flag of the current model; with no model the
                // flag reads as false.
                updateRegistration(1, reviewListVisibleFlag);


                boolean reviewListVisible = false;
                if (reviewListVisibleFlag != null) {
                    // read mShopInfo.getReviewListVisible().get()
                    reviewListVisible = reviewListVisibleFlag.get();
                }
                // Records the branch in 0x80 or 0x40 on the local copy.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (reviewListVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // Only a false flag changes the value; true leaves it 0, which is View.VISIBLE.
                // Example: flag false gives GONE and the scroll container takes no space.
                if (!reviewListVisible) {
                    scrollRootVisibility = View.GONE;
                }
            }
            // 0x38 is shop, footer state or full rebind, so a reviewFooterState notification
            // refreshes the footer handler without touching visibility or titleBlock.
            if ((dirtyFlags & 0x38L) != 0) {
                if (shopInfoModel1 != null) {
                    // read mShopInfo.getReviewFooterState()
                    footerState1 = shopInfoModel1.getReviewFooterState();
                }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.scrollRoot.setVisibility(scrollRootVisibility);
        }
        // 0x28: titleBlock gets the model again only when the model itself changed or on a full
        // rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBlock.setViewModel(shopInfoModel1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.reviewBlock.setHandler(footerState1);
        }
        // Runs on every pass so pending changes inside the children are applied even when none of
        // their inputs changed here.
        ViewDataBinding.executeBindingsOn(this.titleBlock);
        ViewDataBinding.executeBindingsOn(this.reviewBlock);
    }

    private boolean onReviewChanged(SummaryBinding review, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides _all, only the reviewFooterState property is watched; it gets its own bit so just
     * the footer handler is refreshed.
     */
    private boolean onShopChanged(ShopInfoModel shopInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.reviewFooterState) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSummaryChanged(ViewModelBinding3 summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is accepted; the shop model reaches this binding only through bindShopInfo.
        return false;
    }
}
