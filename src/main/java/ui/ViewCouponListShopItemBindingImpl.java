/*
 * Binds one coupon list row to a CouponShopItemViewModel. Fourteen observable fields of the view
 * model, plus the view model itself, each own a local slot (0–14) and a dirty bit, and a change to
 * any of them sets that bit and requests a rebind. executeBindings then works in two phases: for
 * each dirty bit it reads the current value from the view model and re-registers the observable,
 * then it writes only the views whose inputs changed. The beforeTerm flag drives most of the
 * styling, and highlightExpireLabel together with beforeTerm picks the status text color. The
 * shared state is mDirtyFlags, guarded by synchronized(this), plus two click listener instances
 * that are reused across rebinds.
 */
package ui;

import androidx.annotation.Nullable;
import adapters.ImageBinder;
import android.view.View;

import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.CouponShopItemViewModel;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * mViewModel is not declared in this class, so it is inherited from ViewModelHolderBinding, as are
 * requestRebind and the registration helpers used below.
 */
public class ViewCouponListShopItemBindingImpl extends ViewModelHolderBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also null, so every view this class keeps comes from bindings indices 0 through 14.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per observed field, 0x8000 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root view at bindings index 0. Only its tag is cleared; no value is bound to it.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shop thumbnail, loaded through ImageBinder whenever the shopImage slot (bit 0x8) or the view
     * model changes, with ic_shop_none_40 as the placeholder.
     */
    @androidx.annotation.NonNull
    private final in.thebase.base.view.widget.RoundImageView shopImage;
    @androidx.annotation.NonNull
    private final android.widget.TextView discountText;
    @androidx.annotation.NonNull
    private final android.widget.TextView discountSuffix;
    @androidx.annotation.NonNull
    private final android.widget.TextView expiryText;
    /**
     * Shown or hidden by isFavorite (slot 11), and carries the DetailClickListener that forwards
     * to onLinkClick.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView detailButton;
    @androidx.annotation.NonNull
    private final android.widget.TextView limitText;
    /**
     * Receives the view model's shopName text, observed in slot 10.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView minPurchaseText;
    /**
     * VISIBLE only while hasIssue (slot 9) is true, otherwise GONE.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rangeLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView codeText;
    /**
     * Card body. Its background switches between coupon_list_item_coupon1 and coupon2 by
     * beforeTerm, and it carries the CouponClickListener that forwards to onItemClick.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout couponLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;
    /**
     * Gets four separate bindings: text from expireLabel (slot 8), visibility from getShouldExpire
     * (slot 7), background from beforeTerm (slot 12), and a text color chosen from
     * highlightExpireLabel and beforeTerm.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    private final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    private final android.widget.TextView descriptionText;
    // listeners
    private ViewCouponListShopItemBindingImpl.DetailClickListener mDetailClickListener;
    /**
     * Both listener fields are created on first use in executeBindings and then kept, so a rebind
     * only points them at the current view model instead of allocating new ones.
     */
    private ViewCouponListShopItemBindingImpl.CouponClickListener mCouponClickListener;

    /**
     * Public entry point. mapBindings walks the inflated root and collects 15 views into an array
     * indexed 0–14, which the private constructor casts into the typed fields.
     */
    public ViewCouponListShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewCouponListShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 15 matches the fifteen observable slots, 0 through 14, that onFieldChange
        // dispatches on and updateRegistration uses.
        super(bindingComponent, root, 15
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared right after the cast. The casts follow the bindings
        // indices, so index 1 is the image and indices 10–14 come before 2–9 in field order.
        this.rootLayout.setTag(null);
        this.shopImage = (in.thebase.base.view.widget.RoundImageView) bindings[1];
        this.shopImage.setTag(null);
        this.discountText = (android.widget.TextView) bindings[10];
        this.discountText.setTag(null);
        this.discountSuffix = (android.widget.TextView) bindings[11];
        this.discountSuffix.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[12];
        this.expiryText.setTag(null);
        this.detailButton = (android.widget.TextView) bindings[13];
        this.detailButton.setTag(null);
        this.limitText = (android.widget.TextView) bindings[14];
        this.limitText.setTag(null);
        this.minPurchaseText = (android.widget.TextView) bindings[2];
        this.minPurchaseText.setTag(null);
        this.rangeLayout = (android.widget.LinearLayout) bindings[3];
        this.rangeLayout.setTag(null);
        this.codeText = (android.widget.TextView) bindings[4];
        this.codeText.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) bindings[5];
        this.couponLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[8];
        this.iconImage.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[9];
        this.descriptionText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes every view, even
        // before any view model is set. With no view model, texts become null, the flag-driven
        // views go GONE, and the beforeTerm-false styling is used.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCode((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                // Slot 1 is registered with the result of getHighlightExpireLabel in
                // executeBindings, so a change there sets bit 0x2 and reruns the status text color
                // logic.
                return onChangeUsable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDiscount((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeImage((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeLimit((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeLimitVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                // Slot 7 holds the observable from getShouldExpire, and bit 0x80 drives statusText
                // visibility.
                return onChangeActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeStatus((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeRangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeMinPurchase((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onChangeDetailVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                // Slot 12 holds getBeforeTerm. Bit 0x1000 reruns the styling block and, through
                // mask 0xd002, the status text color as well.
                return onChangeHighlighted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeDescription((androidx.databinding.ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModel((CouponShopItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCode(androidx.databinding.ObservableField<String> ViewModelIssueText, int fieldId) {
        // Every handler below has this shape. Only a BR._all notification, which ObservableField
        // and ObservableBoolean send on set, marks the slot's bit; any other fieldId returns false
        // and leaves the flags unchanged. Slot n maps to bit 1 << n, for example slot 3 to 0x8 and
        // slot 13 to 0x2000.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsable(androidx.databinding.ObservableBoolean ViewModelBeforeTerm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscount(androidx.databinding.ObservableField<String> ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData> ViewModelShopImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimit(androidx.databinding.ObservableField<String> ViewModelMinMaxSales, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitVisible(androidx.databinding.ObservableBoolean ViewModelHasMinMaxSales, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> ViewModelCouponName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActive(androidx.databinding.ObservableBoolean ViewModelHasExpireLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<String> ViewModelExpireLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRangeVisible(androidx.databinding.ObservableBoolean ViewModelHasIssue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMinPurchase(androidx.databinding.ObservableField<String> ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailVisible(androidx.databinding.ObservableBoolean ViewModelIsFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlighted(androidx.databinding.ObservableBoolean ViewModelHighlightExpireLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<String> ViewModelTermText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CouponShopItemViewModel ViewModel, int fieldId) {
        // For the view model itself, only a whole-object notification marks 0x4000. A notification
        // naming a single property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CouponShopItemViewModel ViewModel) {
        // Registers the new view model at slot 14 before storing it, so later whole-object
        // notifications reach onChangeViewModel. Bit 0x4000 then reruns every block in
        // executeBindings, because each block's mask includes it.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Observers of this binding's viewModel property see the swap; requestRebind then asks for
        // the pass that applies it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any work. A field that changes while
        // views are being written sets a fresh bit and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals carry values from the read phase to the write phase. Each view write is
        // gated by the same mask as the block that fills its value, so a skipped block's default
        // is not written.
        java.lang.String ViewModelIssueTextGet = null;
        java.lang.String ViewModelMinMaxSalesGet = null;
        java.lang.String ViewModelDiscountGet = null;
        android.graphics.drawable.Drawable couponLayoutJavaLangObjectNullGetCouponLayoutAndroidDrawableCoupon_list_item_coupon2GetCouponLayoutAndroidDrawableCoupon_list_item_coupon1 = null;
        android.graphics.drawable.Drawable statusTextJavaLangObjectNullGetStatusTextAndroidDrawableCoupon_list_item_days2GetStatusTextAndroidDrawableCoupon_list_item_days1 = null;
        android.graphics.drawable.Drawable iconImageJavaLangObjectNullGetIconImageAndroidDrawableCoupon_list_date2GetIconImageAndroidDrawableCoupon_list_date1 = null;
        int statusTextAndroidColorWarm_greyStatusTextAndroidColorWhite = 0;
        in.thebase.base.models.ImageUrlData ViewModelShopImageGet = null;
        java.lang.String ViewModelExpireLabelGet = null;
        java.lang.String ViewModelCouponNameGet = null;
        java.lang.String ViewModelShopNameGet = null;
        boolean highlightExpireLabel = false;
        java.lang.String ViewModelTermTextGet = null;
        // Declared at method scope because the status color step further down reads it as a
        // fallback.
        androidx.databinding.ObservableBoolean ViewModelBeforeTerm = null;
        int discountJavaLangObjectNullGetDiscountAndroidColorBase_accentGetDiscountAndroidColorWhite = 0;
        int expiryTextVISIBLEGONE = 0;
        int titleColor = 0;
        boolean beforeTerm = false;
        int descriptionColor = 0;
        int limitTextVISIBLEGONE = 0;
        int detailButtonVISIBLEGONE = 0;
        int statusTextVISIBLEGONE = 0;
        int discountSuffixVISIBLEGONE = 0;
        int rangeLayoutVISIBLEGONE = 0;
        ViewCouponListShopItemBindingImpl.CouponClickListener couponClickListener = null;
        ViewCouponListShopItemBindingImpl.DetailClickListener detailClickListener = null;

        // Read once, so every block below works from one reference for the whole pass.
        CouponShopItemViewModel mViewModel = this.mViewModel;

        // Bits above 0xffff are set only on the local copy during this pass and are never stored
        // in mDirtyFlags, so this test covers every change marked from outside.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block's mask is 0xc000 plus its slot's bit, so a full rebind (0x8000) or a new
            // view model (0x4000) reruns every block. For example, if only the discount field
            // fired, dirtyFlags is 0x4: only the 0xc004 block reads, and only discountText's text
            // is rewritten.
            if ((dirtyFlags & 0xc001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelIssueText = null;

                    if (mViewModel != null) {
                        // read ViewModel.issueText
                        ViewModelIssueText = mViewModel.getIssueText();
                    }
                    // Re-registers slot 0 with whatever field object the view model returns now,
                    // so a replaced ObservableField instance is the one observed afterward.
                    updateRegistration(0, ViewModelIssueText);


                    if (ViewModelIssueText != null) {
                        // read ViewModel.issueText.get()
                        ViewModelIssueTextGet = ViewModelIssueText.get();
                    }
            }
            // Only a full rebind or a view model change rebuilds the listeners; field changes
            // leave them alone. With a null view model both locals stay null, and the later
            // setOnClickListener calls remove the click handlers.
            if ((dirtyFlags & 0xc000L) != 0) {



                    if (mViewModel != null) {
                        // read (ViewModel) != null ? (ViewModel::onItemClick) : null
                        couponClickListener = ((mCouponClickListener == null) ? (mCouponClickListener = new ViewCouponListShopItemBindingImpl.CouponClickListener()) : mCouponClickListener).setViewModel(mViewModel);
                        // read (ViewModel) != null ? (ViewModel::onLinkClick) : null
                        detailClickListener = ((mDetailClickListener == null) ? (mDetailClickListener = new ViewCouponListShopItemBindingImpl.DetailClickListener()) : mDetailClickListener).setViewModel(mViewModel);
                    }
            }
            // Mask 0xd002 reruns this block when highlightExpireLabel changes and also when
            // beforeTerm (0x1000) changes, because the status text color depends on both.
            if ((dirtyFlags & 0xd002L) != 0) {
                    androidx.databinding.ObservableBoolean ViewModelHighlightExpireLabel = null;

                    if (mViewModel != null) {
                        // read ViewModel.highlightExpireLabel
                        ViewModelHighlightExpireLabel = mViewModel.getHighlightExpireLabel();
                    }
                    // From here on, slot 1 observes highlightExpireLabel, which is why
                    // onChangeUsable's bit 0x2 leads back to this block.
                    updateRegistration(1, ViewModelHighlightExpireLabel);


                    if (ViewModelHighlightExpireLabel != null) {
                        // read ViewModel.highlightExpireLabel.get()
                        highlightExpireLabel = ViewModelHighlightExpireLabel.get();
                    }
                if((dirtyFlags & 0xd002L) != 0) {
                    if(highlightExpireLabel) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            // A false highlight sets local bit 0x100000. That bit is what makes
                            // the step after this block compute the status color from beforeTerm.
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelDiscount = null;

                    if (mViewModel != null) {
                        // read ViewModel.discount
                        ViewModelDiscount = mViewModel.getDiscount();
                    }
                    updateRegistration(2, ViewModelDiscount);


                    if (ViewModelDiscount != null) {
                        // read ViewModel.discount.get()
                        ViewModelDiscountGet = ViewModelDiscount.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData> ViewModelShopImage = null;

                    if (mViewModel != null) {
                        // read ViewModel.shopImage
                        ViewModelShopImage = mViewModel.getShopImage();
                    }
                    updateRegistration(3, ViewModelShopImage);


                    if (ViewModelShopImage != null) {
                        // read ViewModel.shopImage.get()
                        ViewModelShopImageGet = ViewModelShopImage.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelMinMaxSales = null;

                    if (mViewModel != null) {
                        // read ViewModel.minMaxSales
                        ViewModelMinMaxSales = mViewModel.getMinMaxSales();
                    }
                    updateRegistration(4, ViewModelMinMaxSales);


                    if (ViewModelMinMaxSales != null) {
                        // read ViewModel.minMaxSales.get()
                        ViewModelMinMaxSalesGet = ViewModelMinMaxSales.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    androidx.databinding.ObservableBoolean ViewModelHasMinMaxSales = null;
                    // Stays false when the view model or the field is null, so limitText ends
                    // GONE.
                    boolean viewModelHasMinMaxSales = false;

                    if (mViewModel != null) {
                        // read ViewModel.hasMinMaxSales
                        ViewModelHasMinMaxSales = mViewModel.getHasMinMaxSales();
                    }
                    updateRegistration(5, ViewModelHasMinMaxSales);
                    if (ViewModelHasMinMaxSales != null) {
                        viewModelHasMinMaxSales = ViewModelHasMinMaxSales.get();
                    }
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelHasMinMaxSales) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read ViewModel.hasMinMaxSales ? View.VISIBLE : View.GONE
                    limitTextVISIBLEGONE = ((viewModelHasMinMaxSales) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelCouponName = null;

                    if (mViewModel != null) {
                        // read ViewModel.couponName
                        ViewModelCouponName = mViewModel.getCouponName();
                    }
                    updateRegistration(6, ViewModelCouponName);


                    if (ViewModelCouponName != null) {
                        // read ViewModel.couponName.get()
                        ViewModelCouponNameGet = ViewModelCouponName.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    androidx.databinding.ObservableBoolean ViewModelHasExpireLabel = null;
                    boolean viewModelHasExpireLabel = false;

                    // Visibility of the expire label comes from getShouldExpire. The label's text
                    // is bound separately, from expireLabel in slot 8.
                    if (mViewModel != null) {
                        // read ViewModel.hasExpireLabel
                        ViewModelHasExpireLabel = mViewModel.getShouldExpire();
                    }
                    updateRegistration(7, ViewModelHasExpireLabel);
                    if (ViewModelHasExpireLabel != null) {
                        viewModelHasExpireLabel = ViewModelHasExpireLabel.get();
                    }
                if((dirtyFlags & 0xc080L) != 0) {
                    if(viewModelHasExpireLabel) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.hasExpireLabel ? View.VISIBLE : View.GONE
                    statusTextVISIBLEGONE = ((viewModelHasExpireLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelExpireLabel = null;

                    if (mViewModel != null) {
                        // read ViewModel.expireLabel
                        ViewModelExpireLabel = mViewModel.getExpireLabel();
                    }
                    updateRegistration(8, ViewModelExpireLabel);


                    if (ViewModelExpireLabel != null) {
                        // read ViewModel.expireLabel.get()
                        ViewModelExpireLabelGet = ViewModelExpireLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    androidx.databinding.ObservableBoolean ViewModelHasIssue = null;
                    boolean viewModelHasIssue = false;

                    if (mViewModel != null) {
                        // read ViewModel.hasIssue
                        ViewModelHasIssue = mViewModel.getHasIssue();
                    }
                    updateRegistration(9, ViewModelHasIssue);
                    if (ViewModelHasIssue != null) {
                        viewModelHasIssue = ViewModelHasIssue.get();
                    }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelHasIssue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read ViewModel.hasIssue ? View.VISIBLE : View.GONE
                    rangeLayoutVISIBLEGONE = ((viewModelHasIssue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelShopName = null;

                    if (mViewModel != null) {
                        // read ViewModel.shopName
                        ViewModelShopName = mViewModel.getShopName();
                    }
                    updateRegistration(10, ViewModelShopName);


                    if (ViewModelShopName != null) {
                        // read ViewModel.shopName.get()
                        ViewModelShopNameGet = ViewModelShopName.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    androidx.databinding.ObservableBoolean ViewModelIsFavorite = null;
                    // detailButton is VISIBLE only when isFavorite is true; false, a null field or
                    // no view model all give GONE.
                    boolean viewModelIsFavorite = false;

                    if (mViewModel != null) {
                        // read ViewModel.isFavorite
                        ViewModelIsFavorite = mViewModel.isFavorite();
                    }
                    updateRegistration(11, ViewModelIsFavorite);
                    if (ViewModelIsFavorite != null) {
                        viewModelIsFavorite = ViewModelIsFavorite.get();
                    }
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelIsFavorite) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read ViewModel.isFavorite ? View.VISIBLE : View.GONE
                    detailButtonVISIBLEGONE = ((viewModelIsFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads beforeTerm once and derives all of this block's styling from it. True gives
            // expiryText GONE, discountSuffix VISIBLE, the coupon1/days1/date1 drawables, and
            // base_accent for both title and description. False gives expiryText VISIBLE,
            // discountSuffix GONE, the "2" drawables, a white title and a base_accent_light
            // description.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.beforeTerm
                        ViewModelBeforeTerm = mViewModel.getBeforeTerm();
                    }
                    // Slot 12 is registered here and again in the status color step; with a view
                    // model present, both register the same getBeforeTerm result.
                    updateRegistration(12, ViewModelBeforeTerm);


                    if (ViewModelBeforeTerm != null) {
                        // read ViewModel.beforeTerm.get()
                        beforeTerm = ViewModelBeforeTerm.get();
                    }
                // mark the dependent expressions of both beforeTerm branches
                if((dirtyFlags & 0xd000L) != 0) {
                    if(beforeTerm) {
                            dirtyFlags |= 0xa2a82020000L;
                    }
                    else {
                            dirtyFlags |= 0x51541010000L;
                    }
                }
                if((dirtyFlags & 0x100000L) != 0) {
                    if(beforeTerm) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.beforeTerm ? View.GONE : View.VISIBLE
                    expiryTextVISIBLEGONE = ((beforeTerm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.beforeTerm ? @drawable/coupon_list_item_days1 : @drawable/coupon_list_item_days2
                    statusTextJavaLangObjectNullGetStatusTextAndroidDrawableCoupon_list_item_days2GetStatusTextAndroidDrawableCoupon_list_item_days1 = AppCompatResources.getDrawable(this.statusText.getContext(), ((beforeTerm) ? (R.drawable.coupon_list_item_days1) : (R.drawable.coupon_list_item_days2)));
                    // read ViewModel.beforeTerm ? @drawable/coupon_list_item_coupon1 : @drawable/coupon_list_item_coupon2
                    couponLayoutJavaLangObjectNullGetCouponLayoutAndroidDrawableCoupon_list_item_coupon2GetCouponLayoutAndroidDrawableCoupon_list_item_coupon1 = ((beforeTerm) ? (AppCompatResources.getDrawable(this.couponLayout.getContext(), R.drawable.coupon_list_item_coupon1)) : (AppCompatResources.getDrawable(this.couponLayout.getContext(), R.drawable.coupon_list_item_coupon2)));
                    // read ViewModel.beforeTerm ? @drawable/coupon_list_date1 : @drawable/coupon_list_date2
                    iconImageJavaLangObjectNullGetIconImageAndroidDrawableCoupon_list_date2GetIconImageAndroidDrawableCoupon_list_date1 = ((beforeTerm) ? (AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.coupon_list_date1)) : (AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.coupon_list_date2)));
                    // read ViewModel.beforeTerm ? View.VISIBLE : View.GONE
                    discountSuffixVISIBLEGONE = ((beforeTerm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.beforeTerm ? @color/coupon_discount1 : @color/coupon_discount2
                    discountJavaLangObjectNullGetDiscountAndroidColorBase_accentGetDiscountAndroidColorWhite = ((beforeTerm) ? (getColorFromResource(this.discountText, R.color.coupon_discount1)) : (getColorFromResource(this.discountText, R.color.coupon_discount2)));
                    // read ViewModel.beforeTerm ? @color/base_accent : @color/white
                    titleColor = ((beforeTerm) ? (getColorFromResource(this.titleText, R.color.base_accent)) : (getColorFromResource(this.titleText, R.color.white)));
                    // read ViewModel.beforeTerm ? @color/base_accent : @color/base_accent_light
                    descriptionColor = ((beforeTerm) ? (getColorFromResource(this.descriptionText, R.color.base_accent)) : (getColorFromResource(this.descriptionText, R.color.base_accent_light)));
            }
            // termText uses mask 0xe000, its own bit 0x2000 plus the two rerun bits. It feeds only
            // descriptionText's text; the description color comes from the beforeTerm block.
            if ((dirtyFlags & 0xe000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelTermText = null;

                    if (mViewModel != null) {
                        // read ViewModel.termText
                        ViewModelTermText = mViewModel.getTermText();
                    }
                    updateRegistration(13, ViewModelTermText);


                    if (ViewModelTermText != null) {
                        // read ViewModel.termText.get()
                        ViewModelTermTextGet = ViewModelTermText.get();
                    }
            }
        }

        // Runs only when highlightExpireLabel was read as false in this pass. The beforeTerm block
        // may not have run: with dirtyFlags 0x2 (only highlight changed), beforeTerm is still
        // false here, so it is read again before the color is picked.
        if ((dirtyFlags & 0x100000L) != 0) {
                // Falls back to ViewModelBeforeTerm only when mViewModel is null. That local is
                // then also null, so beforeTerm stays false and the color is warm_grey.
                androidx.databinding.ObservableBoolean beforeTermField = (mViewModel != null) ? mViewModel.getBeforeTerm() : ViewModelBeforeTerm;

                // read ViewModel.beforeTerm
                updateRegistration(12, beforeTermField);
                if (beforeTermField != null) {
                    beforeTerm = beforeTermField.get();
                }
            // Applies the beforeTerm branch marking to the local flags using the value just read,
            // as the beforeTerm block does.
            if((dirtyFlags & 0xd000L) != 0) {
                if(beforeTerm) {
                        dirtyFlags |= 0xa2a82020000L;
                }
                else {
                        dirtyFlags |= 0x51541010000L;
                }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(beforeTerm) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ViewModel.beforeTerm ? @color/white : @color/warm_grey
                statusTextAndroidColorWarm_greyStatusTextAndroidColorWhite = ((beforeTerm) ? (getColorFromResource(this.statusText, R.color.white)) : (getColorFromResource(this.statusText, R.color.warm_grey)));
        }

        // Resolves the status text color. A true highlightExpireLabel overrides with base_red;
        // otherwise the value from the step above stays. Highlight false and beforeTerm true gives
        // white, both false gives warm_grey, and highlight true gives base_red whatever beforeTerm
        // is.
        boolean statusTextColorChanged = (dirtyFlags & 0xd002L) != 0;
        if (statusTextColorChanged) {
            if (highlightExpireLabel) {
                // read ViewModel.highlightExpireLabel ? @color/base_red : (beforeTerm color)
                statusTextAndroidColorWarm_greyStatusTextAndroidColorWhite = getColorFromResource(this.statusText, R.color.base_red);
            }
        } else {
            statusTextAndroidColorWarm_greyStatusTextAndroidColorWhite = 0;
        }

        // Passes the current image data, which is null when there is no view model or the field is
        // unset, together with the placeholder drawable.
        if ((dirtyFlags & 0xc008L) != 0) {

            ImageBinder.loadImageWithPlaceholder(this.shopImage, ViewModelShopImageGet, AppCompatResources.getDrawable(this.shopImage.getContext(), R.drawable.ic_shop_none_40));
        }
        // All beforeTerm-derived styling is written together, under the same 0xd000 gate that
        // computed it.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.discountText.setTextColor(discountJavaLangObjectNullGetDiscountAndroidColorBase_accentGetDiscountAndroidColorWhite);
            this.discountSuffix.setVisibility(discountSuffixVISIBLEGONE);
            this.expiryText.setVisibility(expiryTextVISIBLEGONE);
            ViewBindingAdapter.setBackground(this.couponLayout, couponLayoutJavaLangObjectNullGetCouponLayoutAndroidDrawableCoupon_list_item_coupon2GetCouponLayoutAndroidDrawableCoupon_list_item_coupon1);
            this.titleText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.statusText, statusTextJavaLangObjectNullGetStatusTextAndroidDrawableCoupon_list_item_days2GetStatusTextAndroidDrawableCoupon_list_item_days1);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageJavaLangObjectNullGetIconImageAndroidDrawableCoupon_list_date2GetIconImageAndroidDrawableCoupon_list_date1);
            this.descriptionText.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // The discount string passes through unchanged, so a missing view model or an unset
            // field writes null text.
            TextViewBindingAdapter.setText(this.discountText, ViewModelDiscountGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // detailButton forwards to onLinkClick and couponLayout to onItemClick, each through
            // its reused listener instance.
            this.detailButton.setOnClickListener(detailClickListener);
            this.couponLayout.setOnClickListener(couponClickListener);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.detailButton.setVisibility(detailButtonVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            TextViewBindingAdapter.setText(this.limitText, ViewModelMinMaxSalesGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.limitText.setVisibility(limitTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.minPurchaseText, ViewModelShopNameGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.rangeLayout.setVisibility(rangeLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.codeText, ViewModelIssueTextGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelCouponNameGet);
        }
        // Uses the flag captured before the writes, so the color is applied exactly when the
        // 0xd002 inputs were dirty in this pass.
        if (statusTextColorChanged) {

            this.statusText.setTextColor(statusTextAndroidColorWarm_greyStatusTextAndroidColorWhite);
        }
        // statusText's text, color, background and visibility each have their own gate, so one can
        // change without rewriting the others.
        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, ViewModelExpireLabelGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.statusText.setVisibility(statusTextVISIBLEGONE);
        }
        // Bound under 0xe000, so only a termText change, a new view model or a full rebind
        // rewrites the description text.
        if ((dirtyFlags & 0xe000L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ViewModelTermTextGet);
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * Held by this static nested class rather than by the binding, so the listener needs only
         * the view model to forward clicks.
         */
        private CouponShopItemViewModel mViewModel;
        /**
         * Stores the view model and returns this only for a non-null value. That lets
         * executeBindings get null back and detach the click handler when the view model is gone.
         */
        public DetailClickListener setViewModel(CouponShopItemViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the click, with the clicked view, to onLinkClick on the stored view model.
         */
        @Override
        public void onClick(android.view.View view) {
            // Expects mViewModel to be set. This listener is attached only when setViewModel
            // returned this, which happens only for a non-null value.
            this.mViewModel.onLinkClick(view);
        }
    }
    /**
     * Same pattern as DetailClickListener, but attached to couponLayout and forwarding to
     * onItemClick.
     */
    public static class CouponClickListener implements android.view.View.OnClickListener{
        private CouponShopItemViewModel mViewModel;
        public CouponClickListener setViewModel(CouponShopItemViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Expects mViewModel to be set, for the same reason as DetailClickListener.onClick.
            this.mViewModel.onItemClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CouponShopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
