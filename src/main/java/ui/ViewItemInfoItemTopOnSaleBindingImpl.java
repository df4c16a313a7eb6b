/*
 * Drives three clickable rows and the outer layout from one ItemInfoTopViewModel observed in a
 * single slot. onViewModelChange turns each property notification into its own bit in dirtyFlags.
 * executeBindings then reads and writes only what the set bits cover, so a change to one property
 * rewrites only the views that depend on it. Replacing the view model or invalidating sets a bit
 * that every mask contains, which refreshes all views. That includes the three click handlers,
 * which are created lazily and reused across rebinds.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.ImageBinder;
import app.item.ItemInfoTopViewModel;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;

/**
 * Binds an ItemInfoTopViewModel to three clickable rows (top, bottom and footer) inside a LinearLayout.
 * Each row's visibility, and the top and bottom rows' text and background color, follow observable
 * properties of the model.
 */
public class ViewItemInfoItemTopOnSaleBindingImpl extends ImagePairListBinding {

    /**
     * Forwards clicks to onAtobaraiClicked. executeBindings attaches it to layoutTop.
     */
    public static class ThirdClickHandler implements android.view.View.OnClickListener{
        private ItemInfoTopViewModel viewModel;
        public ThirdClickHandler bind(ItemInfoTopViewModel viewModel){
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings hand the result straight to
            // setOnClickListener, which clears the row's handler.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAtobaraiClicked(arg0);
        }
    }

    /**
     * Forwards clicks to onShareLinkClicked. executeBindings attaches it to layoutFooter.
     */
    public static class SecondClickHandler implements android.view.View.OnClickListener{
        private ItemInfoTopViewModel viewModel;
        public SecondClickHandler bind(ItemInfoTopViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onShareLinkClicked(arg0);
        }
    }

    /**
     * Forwards clicks to onCouponClicked. executeBindings attaches it to layoutBottom.
     */
    public static class FirstClickHandler implements android.view.View.OnClickListener{
        private ItemInfoTopViewModel viewModel;
        public FirstClickHandler bind(ItemInfoTopViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCouponClicked(arg0);
        }
    }

    /**
     * Each handler is created on the first bind with a non-null model and kept, so later rebinds
     * only swap the model it points at.
     */
    private FirstClickHandler firstClickHandler;
    private SecondClickHandler secondClickHandler;
    private ThirdClickHandler thirdClickHandler;
    // Binding root view
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 model replaced or BR._all, 0x2 shippingVisible, 0x4 reviewFlag, 0x8 ratingColor,
     * 0x10 specialShop, 0x20 membershipLinkText, 0x40 couponBackColor, 0x80 showSaleBadge, 0x100
     * couponDescription, 0x200 full invalidation. Starting at -1 sets every bit, so the first pass
     * binds everything.
     */
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Views that have ids but no binding expressions get fixed slots: the two arrow images land at
     * bindings[6] and bindings[7].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.atobarai_arrow, 6);
        viewIdMap.put(R.id.coupon_arrow, 7);
    }

    public ViewItemInfoItemTopOnSaleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots cover the root, five tagged views and the two arrows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    /**
     * Each recognised property id maps to one bit, and true tells the framework a rebind is
     * needed. Unknown ids return false and change nothing. For example, a BR.couponBackColor
     * notification sets 0x40, which only mask 0x241 tests, so only layoutBottom's background is
     * redrawn.
     */
    private boolean onViewModelChange(ItemInfoTopViewModel flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        else if (fieldId == BR.shippingVisible) {
            synchronized(this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        else if (fieldId == BR.reviewFlag) {
            synchronized(this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        else if (fieldId == BR.ratingColor) {
            synchronized(this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        else if (fieldId == BR.specialShop) {
            synchronized(this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        else if (fieldId == BR.membershipLinkText) {
            synchronized(this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        else if (fieldId == BR.couponBackColor) {
            synchronized(this) {
                dirtyFlags |= 64;
                return true;
            }
        }
        else if (fieldId == BR.showSaleBadge) {
            synchronized(this) {
                dirtyFlags |= 128;
                return true;
            }
        }
        else if (fieldId == BR.couponDescription) {
            synchronized(this) {
                dirtyFlags |= 256;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(0 != dirtyFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so this single bit forces every view
            // to be rewritten.
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used, and it holds the view model itself.
        switch (localFieldId) {
        case 0 :
            return onViewModelChange((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemViewModel(ItemInfoTopViewModel ViewModel) {
        // Registering slot 0 routes the view model's property notifications to onViewModelChange.
        // Passing null unregisters the previous model.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also appears in every mask, so binding a new model refreshes all views, not only
            // the listeners.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidBackgroundViewModelCouponBackColor1 = 0;
        int viewModelRatingColor1 = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewMODEL1 = null;
        String javaLangStringMemberShipTextViewDEFAULTFILTER6 = null;
        int androidViewVisibilityShouldShowSaleBadge1 = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewMODEL2 = null;
        int androidViewVisibilityIsSpecialShop1 = 0;
        int androidViewVisibilityIsReviewFlag1 = 0;
        int androidViewVisibilityIsShippingVisible1 = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewMODEL3 = null;
        String javaLangStringCouponTextViewDEFAULTFILTER2 = null;
        synchronized(this) {
            // Copying and zeroing under the lock means notifications during this pass set bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.item.ItemInfoTopViewModel viewModel = this.itemViewModel;
        // each bit in dirtyFlags marks one bound property of the view model that needs rebinding
        if ((dirtyFlags & 0x3ff) != 0) {
            // Each mask is 0x200 | 0x1 | one property bit. Here 0x209 means full invalidation,
            // model replacement or ratingColor.
            if ((dirtyFlags & 0x209) != 0) {
                if (viewModel != null) {
                    // A null model leaves the colour at 0, which is still passed to
                    // createColorDrawable below.
                    viewModelRatingColor1 = viewModel.getRatingColor();
                }
            }
            // Listeners depend only on which model is bound, so no property bit reaches this
            // block. With a null model all three stay null and clear the rows' handlers.
            if ((dirtyFlags & 0x201) != 0) {
                if (viewModel != null) {
                    androidViewViewOnClickListenerViewMODEL2 = (((firstClickHandler == null) ? (firstClickHandler = new FirstClickHandler()) : firstClickHandler).bind(viewModel));
                    androidViewViewOnClickListenerViewMODEL1 = (((secondClickHandler == null) ? (secondClickHandler = new SecondClickHandler()) : secondClickHandler).bind(viewModel));
                    androidViewViewOnClickListenerViewMODEL3 = (((thirdClickHandler == null) ? (thirdClickHandler = new ThirdClickHandler()) : thirdClickHandler).bind(viewModel));
                }
            }
            if ((dirtyFlags & 0x205) != 0) {
                // A null model leaves the flag false, so the footer becomes GONE and takes no
                // layout space.
                boolean viewModelIsReviewFlag = false;
                if (viewModel != null) {
                    viewModelIsReviewFlag = viewModel.isReviewFlag();
                }
                if((dirtyFlags & 0x205) != 0) {
                    if(viewModelIsReviewFlag) {
                        dirtyFlags |= 0x2000;
                    }
                    else {
                        dirtyFlags |= 0x1000;
                    }
                }

                androidViewVisibilityIsReviewFlag1 = ((viewModelIsReviewFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x301 adds the couponDescription bit 0x100. A null model yields null text for
            // textBottom.
            if ((dirtyFlags & 0x301) != 0) {
                if (viewModel != null) {
                    javaLangStringCouponTextViewDEFAULTFILTER2 = viewModel.getCouponDescription();
                }
            }
            if ((dirtyFlags & 0x203) != 0) {
                // This flag drives rootLayout, so false hides all three rows at once.
                boolean viewModelIsShippingVisible = false;
                if (viewModel != null) {
                    viewModelIsShippingVisible = viewModel.isShippingVisible();
                }
                if((dirtyFlags & 0x203) != 0) {
                    if(viewModelIsShippingVisible) {
                        dirtyFlags |= 0x20000;
                    }
                    else {
                        dirtyFlags |= 0x10000;
                    }
                }

                androidViewVisibilityIsShippingVisible1 = ((viewModelIsShippingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x241) != 0) {
                if (viewModel != null) {
                    androidBackgroundViewModelCouponBackColor1 = viewModel.getCouponBackColor();
                }
            }
            if ((dirtyFlags & 0x211) != 0) {
                // specialShop decides whether layoutTop is VISIBLE or GONE.
                boolean viewModelIsSpecialShop = false;
                if (viewModel != null) {
                    viewModelIsSpecialShop = viewModel.isSpecialShop();
                }
                if((dirtyFlags & 0x211) != 0) {
                    if(viewModelIsSpecialShop) {
                        dirtyFlags |= 0x8000;
                    }
                    else {
                        dirtyFlags |= 0x4000;
                    }
                }

                androidViewVisibilityIsSpecialShop1 = ((viewModelIsSpecialShop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x221) != 0) {
                if (viewModel != null) {
                    javaLangStringMemberShipTextViewDEFAULTFILTER6 = viewModel.getMembershipLinkText();
                }
            }
            if ((dirtyFlags & 0x281) != 0) {
                // showSaleBadge decides whether layoutBottom is VISIBLE or GONE.
                boolean viewModelShouldShowSaleBadge = false;
                if (viewModel != null) {
                    viewModelShouldShowSaleBadge = viewModel.shouldShowSaleBadge();
                }
                if((dirtyFlags & 0x281) != 0) {
                    if(viewModelShouldShowSaleBadge) {
                        dirtyFlags |= 0x800;
                    }
                    else {
                        dirtyFlags |= 0x400;
                    }
                }

                androidViewVisibilityShouldShowSaleBadge1 = ((viewModelShouldShowSaleBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write uses the same mask as the read above, so a view only receives a value
        // computed in this pass and never an untouched default of 0 or null.
        if ((dirtyFlags & 0x221) != 0) {
            TextViewBindingAdapter.setText(this.textTop, javaLangStringMemberShipTextViewDEFAULTFILTER6);
        }
        if ((dirtyFlags & 0x209) != 0) {
            ViewBindingAdapter.setBackground(this.layoutTop, ImageBinder.createColorDrawable(viewModelRatingColor1));
        }
        if ((dirtyFlags & 0x201) != 0) {
            // The top row gets the atobarai handler, the bottom row the coupon handler and the
            // footer the share-link handler.
            this.layoutTop.setOnClickListener(androidViewViewOnClickListenerViewMODEL3);
            this.layoutBottom.setOnClickListener(androidViewViewOnClickListenerViewMODEL2);
            this.layoutFooter.setOnClickListener(androidViewViewOnClickListenerViewMODEL1);
        }
        if ((dirtyFlags & 0x211) != 0) {
            this.layoutTop.setVisibility(androidViewVisibilityIsSpecialShop1);
        }
        if ((dirtyFlags & 0x301) != 0) {
            TextViewBindingAdapter.setText(this.textBottom, javaLangStringCouponTextViewDEFAULTFILTER2);
        }
        if ((dirtyFlags & 0x241) != 0) {
            ViewBindingAdapter.setBackground(this.layoutBottom, ImageBinder.createColorDrawable(androidBackgroundViewModelCouponBackColor1));
        }
        if ((dirtyFlags & 0x281) != 0) {
            this.layoutBottom.setVisibility(androidViewVisibilityShouldShowSaleBadge1);
        }
        if ((dirtyFlags & 0x203) != 0) {
            // rootLayout's visibility is set after the rows, but GONE here hides them regardless
            // of their own visibility.
            this.rootLayout.setVisibility(androidViewVisibilityIsShippingVisible1);
        }
        if ((dirtyFlags & 0x205) != 0) {
            this.layoutFooter.setVisibility(androidViewVisibilityIsReviewFlag1);
        }
    }

    private ViewItemInfoItemTopOnSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot. bindings[6] and bindings[7] are the arrow images from viewIdMap, and
        // indices 1 to 5 are the tagged rows and text views.
        super(bindingComponent,root,1
            ,(ImageView) bindings[6]
            ,(TextView) bindings[3]
            ,(RelativeLayout) bindings[2]
            ,(ImageView) bindings[7]
            ,(TextView) bindings[5]
            ,(RelativeLayout) bindings[4]
            ,(LinearLayout) bindings[1]
        );
        // The tags mapBindings used to find these views are cleared once the superclass holds them
        // in fields.
        this.textTop.setTag(null);
        this.layoutTop.setTag(null);
        this.textBottom.setTag(null);
        this.layoutBottom.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFooter.setTag(null);

        setRootTag(root);
        // Queues the first pass with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.itemViewModel returns false, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
