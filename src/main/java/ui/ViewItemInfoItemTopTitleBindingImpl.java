/*
 * Fills a title row from an ItemInfoTopViewModel. titleText gets getStockText and is visible only
 * when isPriceOk is true. statusText gets the value of getCouponCodeField and is visible only when
 * hasShop is true, and subtitleText gets the value of getName. Besides whole-object changes, the
 * model's stockText, priceOk and hasShop properties each have their own dirty bit, so
 * executeBindings refreshes just the affected view. The two ObservableField values sit in slots 0
 * and 1 and are re-registered on every pass that reads them.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.ItemInfoTopViewModel;

/**
 * Unchecked warnings come from the ObservableField<String> casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ViewItemInfoItemTopTitleBindingImpl extends ItemInfoTopTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView statusText;

    private long dirtyFlags = -1L;

    public ViewItemInfoItemTopTitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, with no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 2 is the title, 1 is the subtitle and 3 is the status text. The
        // three observable slots are status, shopName and the mModel.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and appears in every write mask below, so the next
                // pass redoes all five view writes.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the coupon-code and name fields registered in executeBindings; slot 2
        // is the model registered in setModel.
        switch (localFieldId) {
            case 0 :
                return onFirstStringChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondStringChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onItemChanged((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field reports only BR._all here. The bit it sets selects the single text write that
     * depends on it.
     */
    private boolean onFirstStringChanged(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondStringChanged(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids map to bits: whole object 0x4, stockText 0x8, priceOk 0x10 and hasShop 0x20.
     * Example: a hasShop notification sets 0x20, so of the write masks only 0x64 matches and only
     * statusText's visibility is rewritten.
     */
    private boolean onItemChanged(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.stockText) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.priceOk) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasShop) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ItemInfoTopViewModel Model) {
        // Registering slot 2 first lets the property notifications of the new model reach
        // onItemChanged.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults cover a null model or field: the text writes receive null, and modelHasShop
        // stays false, so statusText is GONE as well.
        int modelHasShopVisibility = 0;
        boolean modelHasShop = false;
        String modelTitle = null;
        int modelShowPriceVisibility = 0;
        boolean modelShowPrice = false;
        String stringFirstValue = null;
        String stringSecondValue = null;
        ObservableField<String> stringFirst = null;
        ObservableField<String> stringSecond = null;
        ItemInfoTopViewModel Model = this.mModel;

        // 0x7f is the union of every bit from 0x1 to 0x40; any of them means at least one value
        // must be recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x54 combines mModel 0x4, hasPrice 0x10 and full 0x40. Example: a title change
            // sets only 0x8, so this block and its visibility write are skipped.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (Model != null) {
                        // read mModel.hasPrice
                        modelShowPrice = Model.isPriceOk();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(modelShowPrice) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // hasPrice controls titleText's visibility, and titleText is GONE when
                    // hasPrice is false or the mModel is null.
                    modelShowPriceVisibility = ((modelShowPrice) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x45 combines the status field 0x1, the mModel 0x4 and full 0x40.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (Model != null) {
                        // read mModel.status
                        stringFirst = Model.getCouponCodeField();
                    }
                // This re-registers slot 0 with the current status field, even when it is null, so
                // updates from a replaced mModel's field stop arriving.
                updateRegistration(0, stringFirst);


                    if (stringFirst != null) {
                        // read mModel.status.value
                        stringFirstValue = stringFirst.get();
                    }
            }
            // Mask 0x46 combines the shopName field 0x2, the mModel and full.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (Model != null) {
                        // read mModel.shopName
                        stringSecond = Model.getName();
                    }
                // Re-registering slot 1 ties name-field notifications to the current model, as
                // slot 0 is above.
                updateRegistration(1, stringSecond);


                    if (stringSecond != null) {
                        // read mModel.shopName.value
                        stringSecondValue = stringSecond.get();
                    }
            }
            // Mask 0x4c combines the mModel, title 0x8 and full. The title is a plain value, so
            // nothing is registered for it.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (Model != null) {
                        // read mModel.title
                        modelTitle = Model.getStockText();
                    }
            }
            // Mask 0x64 combines the mModel, hasShop 0x20 and full.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Model != null) {
                        // read mModel.hasShop
                        modelHasShop = Model.hasShop();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelHasShop) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // VISIBLE when hasShop is true, otherwise GONE; modelHasShop is also false
                    // when the model is null.
                    modelHasShopVisibility = ((modelHasShop) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Writes run after all reads and use the same masks, so each view changes only when a
        // value it shows was recomputed.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, stringFirstValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // statusText's visibility follows hasShop while its text follows the coupon-code
            // field. The two have separate bits, so either can change alone.
            this.statusText.setVisibility(modelHasShopVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.titleText.setVisibility(modelShowPriceVisibility);
        }
        // subtitleText receives null when the model or its name field is null.
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, stringSecondValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false.
        if (BR.model == variableId) {
            setModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
