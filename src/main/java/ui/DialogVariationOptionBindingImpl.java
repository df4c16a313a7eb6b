/*
 * Binds an ItemModel to a variation-option dialog: icon, title, option description, price, stock
 * text and a confirm button. setViewModel registers the model in observable slot 0 and sets bit
 * 0x1. onFieldChange turns model notifications into bits: 0x1 for any field and 0x2 for inStock.
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, reads model
 * values only for the bits that are set, then writes views. Any bit in 0x7 refreshes the button
 * background and enabled state. Bits in 0x5 also refresh texts, icon, price color and stock
 * visibility.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import app.order.view.ItemModel;
import androidx.appcompat.content.res.AppCompatResources;

public class DialogVariationOptionBindingImpl extends VariationOptionDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 7 to 13 are views found by id that no expression writes to. Slots 1 to 6 have no entry
     * here; they are the bound views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The initial -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_close, 7);
        viewIds.put(R.id.border_top, 8);
        viewIds.put(R.id.border_item, 9);
        viewIds.put(R.id.header, 10);
        viewIds.put(R.id.list, 11);
        viewIds.put(R.id.footer_elevation, 12);
        viewIds.put(R.id.footer, 13);
    }

    public DialogVariationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root ConstraintLayout at 0, bound views at 1 to 6, id-only views at 7 to
        // 13.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private DialogVariationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching local field id 0 used for the
        // ItemModel.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (View) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (View) bindings[12]
            , (Group) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[11]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // Tags are cleared on each bound view after mapping, in the same way as the root.
        this.confirmButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone meets both the 0x7 and the 0x5 mask, so a full invalidation refreshes
            // every bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ItemModel, is observed; any other slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ItemModel Item, int fieldId) {
        // _all sets 0x1, which meets both masks, so everything is read again. inStock sets only
        // 0x2, which meets 0x7 but not 0x5. For example, an inStock notification gives flags 0x2,
        // and 0x2 & 0x5 is 0, so only the button background and enabled state change.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inStock) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemModel Item) {
        // Slot 0 now listens to the new model instead of the previous one, so its later
        // notifications reach onItemChanged.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Views are not touched here: the 0x1 bit and requestRebind defer the writes to the next
        // executeBindings pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel viewModel = this.viewModel;
        boolean viewModelIsInStock = false;
        String viewModelButtonText = null;
        Drawable viewModelIsInStockConfirmButtonBackground = null;
        String viewModelOption = null;
        String viewModelStockText = null;
        String viewModelPriceText = null;
        int priceTextTextColor = 0;
        String viewModelIconUrl = null;
        String viewModelName = null;
        int viewModelStockTextEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelHasEqPendingUpdate = false;
                if (viewModel != null) {
                    viewModelHasEqPendingUpdate = viewModel.hasEqPendingUpdate();
                    viewModelButtonText = viewModel.getButtonText();
                    viewModelOption = viewModel.getOption();
                    viewModelStockText = viewModel.getStockText();
                    viewModelPriceText = viewModel.getPriceText();
                    viewModelIconUrl = viewModel.getIconUrl();
                    viewModelName = viewModel.getName();
                }
                // 0x10 and 0x8 record which hasEqPendingUpdate branch applied. They go only into
                // the local copy, and the view-writing checks below use 0x7 and 0x5, which ignore
                // them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHasEqPendingUpdate) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // A pending update colors the price base_red, and otherwise text_main3. A null
                // model leaves the flag false, so it gets text_main3.
                priceTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(priceText, viewModelHasEqPendingUpdate ? R.color.base_red : R.color.text_main3);

                // a missing stock text keeps the view visible
                boolean viewModelStockTextEmpty = false;
                if (viewModelStockText != null) {
                    viewModelStockTextEmpty = viewModelStockText.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelStockTextEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // An empty stock string hides the stock view with GONE; any non-empty string shows
                // it as VISIBLE.
                viewModelStockTextEmptyViewGONEViewVISIBLE = viewModelStockTextEmpty ? View.GONE : View.VISIBLE;
            }

                // isInStock is read outside the 0x5 block, so an inStock-only change (flags 0x2)
                // still picks up the new value.
                if (viewModel != null) {
                    viewModelIsInStock = viewModel.isInStock();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsInStock) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The drawable is resolved with the button's context: btn_accent_back when in
                // stock, btn_disabled_back otherwise, and also for a null model.
                viewModelIsInStockConfirmButtonBackground = AppCompatResources.getDrawable(confirmButton.getContext(), viewModelIsInStock ? R.drawable.btn_accent_back : R.drawable.btn_disabled_back);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, viewModelIsInStockConfirmButtonBackground);
            // The enabled state follows isInStock, so an out-of-stock item or a null model leaves
            // the button disabled.
            this.confirmButton.setEnabled(viewModelIsInStock);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelButtonText);
                // The icon URL read from the model is handed to ImageBinder for the image view;
                // with a null model that URL is null.
                ImageBinder.loadImageIfNotBlank(this.iconImage, viewModelIconUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelOption);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            this.priceText.setTextColor(priceTextTextColor);
            TextViewBindingAdapter.setText(this.stockText, viewModelStockText);
            this.stockText.setVisibility(viewModelStockTextEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. null passes the cast, but an object that is not an
        // ItemModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
