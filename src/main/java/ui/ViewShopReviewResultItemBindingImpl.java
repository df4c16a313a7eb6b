/*
 * Binds one review row to a ReviewItemViewModel. setViewModel registers the model as observed
 * field 2. onFieldChange turns each model property notification into its own dirty bit, from score
 * 0x8 to reply 0x1000; the image field sets 0x2 and the included tooltip binding sets 0x1.
 * invalidateAll sets 0x2000. executeBindings copies and clears the bits, reads only the properties
 * whose masks match, writes them into the views, and finally runs the included followButton
 * binding. Every mask contains 0x4 and 0x2000, so a new model or a full invalidation refreshes
 * every view.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import base.enums.ReviewScore;
import app.review.ReviewDateViewData;
import app.review.ReviewItemViewModel;
import binding.BR;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewShopReviewResultItemBindingImpl extends ProfileHeaderBinding2 {

    /**
     * Eleven slots in total; the include entry below says the layout included inside slot 7 is
     * bound into slot 9.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 9 comes back as a BooleanItemBinding for the included view_review_tooltip layout
        // and is passed to the parent as followButton.
        sIncludes.setIncludes(7,
            new String[] {"view_review_tooltip"},
            new int[] {9},
            new int[] {R.layout.view_review_tooltip});
        // Only txt_shop needs an id entry; mapBindings finds the other slots without one.
        sViewsWithIds.put(R.id.txt_shop, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView7;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bits 0x1 to 0x1000 come from onFieldChange and onReviewChanged, and 0x2000 is the
     * full-refresh bit; -1 makes a pass pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ViewShopReviewResultItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewShopReviewResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the three cases in onFieldChange: 0
        // the tooltip binding, 1 the image field, 2 the view model.
        super(bindingComponent, root, 3
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (BooleanItemBinding) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
        );
        this.headerImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Makes followButton a child of this binding, so its rebinds run inside this binding's
        // pass; executeBindingsOn at the end of executeBindings runs them.
        setContainedBinding(this.followButton);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.labelText.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, a bit set only here and present in every mask in
                // executeBindings, so the next pass refreshes all views; the tooltip binding is
                // invalidated too.
                mDirtyFlags = 8192L;
        }
        followButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts as well, since its pass runs inside this
        // one.
        if (followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReviewItemViewModel ViewModel) {
        // Moves local field 2 onto the new model and drops observation of the previous one, so
        // property changes from the new model reach onReviewChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by the local field id given to updateRegistration; a true result lets the
     * framework schedule a rebind for the bits just set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTooltipChanged((BooleanItemBinding) object, fieldId);
            case 1 :
                return onImageChanged((ObservableField<ImageUrlData>) object, fieldId);
            case 2 :
                return onReviewChanged((ReviewItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 on a whole-object change of the tooltip binding; the tooltip's own views are
     * refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onTooltipChanged(BooleanItemBinding TooltipBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ObservableField<ImageUrlData> image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets one bit: score 0x8, itemName 0x10, variationName 0x20,
     * variationVisibility 0x40, createdDate 0x80, comment 0x100, hasComment 0x200, hasReply 0x400,
     * sameReview 0x800, reply 0x1000. BR._all sets 0x4, which every mask includes. An unknown id
     * returns false and schedules nothing.
     */
    private boolean onReviewChanged(ReviewItemViewModel Review, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == BR.itemName) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == BR.variationName) {
            synchronized(this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == BR.variationVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == BR.createdDate) {
            synchronized(this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        else if (fieldId == BR.hasComment) {
            synchronized(this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        else if (fieldId == BR.hasReply) {
            synchronized(this) {
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        else if (fieldId == BR.sameReview) {
            synchronized(this) {
                    mDirtyFlags |= 2048L;
            }
            return true;
        }
        else if (fieldId == BR.reply) {
            synchronized(this) {
                    mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so notifications during this pass set new bits and cause
        // a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVariationName = null;
        java.lang.String viewModelCommentJavaLangObjectNullComment = null;
        boolean followButtonSameReview = false;
        boolean viewModelHasReply = false;
        int viewModelVariationVisibility = 0;
        ReviewScore viewModelScore = null;
        java.lang.String viewModelReplyJavaLangObjectNullReply = null;
        java.lang.String mboundView3AndroidStringShopReviewFormattedDateViewModelCreatedDateYearViewModelCreatedDateMonthViewModelCreatedDateDay = null;
        int stockTextVisibility = 0;
        int mboundView7Visibility = 0;
        boolean viewModelHasComment = false;
        // The model is read into a local once, so every block in this pass uses the same instance.
        ReviewItemViewModel viewModel = this.viewModel;
        ReviewDateViewData viewModelCreatedDate = null;
        int viewModelCreatedDateDay = 0;
        java.lang.String viewModelItemName = null;
        int viewModelCreatedDateYear = 0;
        int viewModelCreatedDateMonth = 0;
        ObservableField<ImageUrlData> viewModelImage = null;
        ImageUrlData imageImageGet = null;

        // 0x2084 is 0x2000, 0x80 and 0x4: a full invalidation, a createdDate change or a new
        // model. For example, a BR.createdDate notification sets 0x80, so this block and the date
        // write run, while 0x80 & 0x2014 is zero and the item name is not re-read. A null model or
        // date leaves year, month and day at 0, and those zeros are still formatted.
        if ((dirtyFlags & 0x2084L) != 0) {


                if (viewModel != null) {
                    // read viewModel.createdDate
                    viewModelCreatedDate = viewModel.getCreatedDate();
                }
                if (viewModelCreatedDate != null) {
                    // read viewModel.createdDate.day
                    viewModelCreatedDateDay = viewModelCreatedDate.getDay();
                    // read viewModel.createdDate.year
                    viewModelCreatedDateYear = viewModelCreatedDate.getYear();
                    // read viewModel.createdDate.month
                    viewModelCreatedDateMonth = viewModelCreatedDate.getMonth();
                }
            if((dirtyFlags & 0x2084L) != 0) {
                // The resource string takes year, month and day, in that order, as format
                // arguments and is loaded through nameText's resources.
                mboundView3AndroidStringShopReviewFormattedDateViewModelCreatedDateYearViewModelCreatedDateMonthViewModelCreatedDateDay = nameText.getResources().getString(R.string.shop_review_formatted_date, androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreatedDateYear), androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreatedDateMonth), androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreatedDateDay));
            }
        }
        if ((dirtyFlags & 0x2014L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemName
                    viewModelItemName = viewModel.getItemName();
                }
        }
        // variationName (0x20) and variationVisibility (0x40) are read and applied in separate
        // blocks, so either can change without the other being re-read.
        if ((dirtyFlags & 0x2024L) != 0) {
                if (viewModel != null) {
                    // read viewModel.variationName
                    viewModelVariationName = viewModel.getVariationName();
                }
        }
        if ((dirtyFlags & 0x2104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelCommentJavaLangObjectNullComment = viewModel.getComment();
                }
        }
        if ((dirtyFlags & 0x2804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sameReview
                    followButtonSameReview = viewModel.isSameReview();
                }
        }
        // hasReply sets the visibility of two views, the slot-7 ConstraintLayout and stockText:
        // VISIBLE when true, GONE otherwise, including when the model is null.
        if ((dirtyFlags & 0x2404L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasReply
                    viewModelHasReply = viewModel.hasReply();
                }
            if((dirtyFlags & 0x2404L) != 0) {
                if(viewModelHasReply) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                if(viewModelHasReply) {
                    mboundView7Visibility = android.view.View.VISIBLE;
                }
                else {
                    mboundView7Visibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x2044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.variationVisibility
                    viewModelVariationVisibility = viewModel.getVariationVisibility();
                }
        }
        // hasComment stays false with a null model, which hides labelText.
        if ((dirtyFlags & 0x2204L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasComment
                    viewModelHasComment = viewModel.hasComment();
                }
            if((dirtyFlags & 0x2204L) != 0) {
                if(viewModelHasComment) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // This value drives the comment text visibility, applied below.
                if(viewModelHasComment) {
                    stockTextVisibility = android.view.View.VISIBLE;
                }
                else {
                    stockTextVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reply
                    viewModelReplyJavaLangObjectNullReply = viewModel.getReply();
                }
        }
        // Re-registers local field 1 on the model's current image field whenever the model or
        // image changes, so a replaced field instance is observed and the old one dropped; a null
        // model unregisters it and passes a null image to the loader.
        if ((dirtyFlags & 0x2006L) != 0) {


                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(1, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    imageImageGet = viewModelImage.get();
                }
        }
        // Score is read under 0x200c, which is 0x2000, 0x8 and 0x4, and feeds the rating icon on
        // badgeImage.
        if ((dirtyFlags & 0x200cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                }
        }
        // Writes start only after all reads, and each write uses the same mask as its read, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x2006L) != 0) {
            ImageBinder.loadImageResizing(this.headerImage, imageImageGet);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            ImageBinder.setRatingIcon(this.badgeImage, viewModelScore);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // The listener is rebuilt only on a new model (0x4) or a full invalidation; a null
            // model yields a null listener, which clears any click handler on the root.
            this.mboundView0.setOnClickListener(viewModelOnAddToCartAndroidViewViewMboundView01(viewModel));
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.stockText.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.followButton.setChecked(followButtonSameReview);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mboundView3AndroidStringShopReviewFormattedDateViewModelCreatedDateYearViewModelCreatedDateMonthViewModelCreatedDateDay);
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelItemName);
        }
        // Reply text uses 0x3004, the reply bit 0x1000, apart from hasReply, so a reply change
        // updates the text without recomputing visibility.
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, viewModelReplyJavaLangObjectNullReply);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            this.labelText.setVisibility(stockTextVisibility);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelCommentJavaLangObjectNullComment);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            TextViewBindingAdapter.setText(this.subText, viewModelVariationName);
        }
        if ((dirtyFlags & 0x2044L) != 0) {
            this.subText.setVisibility(viewModelVariationVisibility);
        }
        // Runs the included tooltip binding's pending pass after this one, which applies changes
        // flagged on it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(followButton);
    }
    /**
     * One instance is kept per binding and repointed at the current model on each rebind, so no
     * new listener is created per pass.
     */
    public static class ReviewClickListener implements android.view.View.OnClickListener{
        private ReviewItemViewModel value;
        public ReviewClickListener setValue(ReviewItemViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener rather than
            // install one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.onAddToCart(arg0);
        }
    }
    /**
     * Creates the shared listener only on the first non-null model and reuses it afterwards.
     */
    private android.view.View.OnClickListener viewModelOnAddToCartAndroidViewViewMboundView01(ReviewItemViewModel value) {
        if (value == null) {
                return null;
        }
        if (mViewModelOnAddToCartAndroidViewViewMboundView0 == null) {
                mViewModelOnAddToCartAndroidViewViewMboundView0 = new ReviewClickListener();
        }
        return mViewModelOnAddToCartAndroidViewViewMboundView0.setValue(value);
    }
    private ReviewClickListener mViewModelOnAddToCartAndroidViewViewMboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a variable of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ReviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
