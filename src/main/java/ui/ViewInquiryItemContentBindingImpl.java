/*
 * Binds an inquiry form row to an InquiryContentItem: a hint container, a clickable container, a
 * subtitle TextView and a CustomEditText. setModel registers the item as observed local field 0,
 * so its property changes return through onFieldChange as dirty bits, and executeBindings calls
 * only the item getters whose bits are set and pushes the results into the views. The item's
 * base-inquiry flag picks both the hint container's visibility and the edit text's hint, and the
 * click container forwards clicks to the item through a reused ClickHandler.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.view.widget.CustomEditText;
import app.inquiry.ui.InquiryContentItem;

public class ViewInquiryItemContentBindingImpl extends SelectionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout hintContainer;
    @NonNull
    private final android.widget.RelativeLayout clickContainer;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final CustomEditText inputEditText;
    // listeners
    private ClickHandler mClickListener;
    /**
     * Bits: 0x1 whole item or a new model, 0x2 baseInquiry, 0x4 title, 0x8 inquiry, 0x10
     * inquiryWatcher, 0x20 full invalidation; the initial -1 sets them all.
     */
    private long dirtyFlags = -1L;

    public ViewInquiryItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all tagged views with no id map: root, hint container, click container,
        // subtitle and edit text, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInquiryItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed local field that setModel uses for the item.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintContainer = (android.widget.LinearLayout) bindings[1];
        this.hintContainer.setTag(null);
        this.clickContainer = (android.widget.RelativeLayout) bindings[2];
        this.clickContainer.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.inputEditText = (CustomEditText) bindings[4];
        this.inputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((InquiryContentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(InquiryContentItem Item, int fieldId) {
        // Each known property id ORs in its own bit; an unknown id returns false, so nothing is
        // rebound.
        if (fieldId == ResourceCodes._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == ResourceCodes.baseInquiry) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == ResourceCodes.title) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == ResourceCodes.inquiry) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == ResourceCodes.inquiryWatcher) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setModel(InquiryContentItem Model) {
        // Registering the item as local field 0 moves observation to it before the field is
        // replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ResourceCodes.model);
        // Only bit 0x1 is set, and every view mask below includes 0x1, so a new model refreshes
        // all five view updates.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // value for the click listener bound to Item
        ClickHandler itemClickHandler = null;
        java.lang.String viewClassHintStringValue = null;
        // field inquiryWatcher
        TextWatcher inquiryWatcher = null;
        // field Item.isBaseInquiry()
        boolean ItemIsBaseInquiry = false;
        // field Item
        InquiryContentItem Item = mModel;
        // field Item.getInquiry()
        java.lang.String ItemInquiry = null;
        int ItemIsBaseInquiryViewVISIBLEGONE = 0;
        // field Item.getTitle()
        java.lang.String ItemTitle = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is 0x1 plus 0x20 plus at most one property bit, so a view refreshes when
            // the whole item changes, on invalidation, or when its own property changes; e.g. a
            // title change gives 0x4, which only 0x25 matches.
            if ((dirtyFlags & 0x29L) != 0) {

                if (Item != null) {
                    // read Item.getInquiry()
                    ItemInquiry = Item.getInquiryText();
                }
            }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (Item != null) {
                        // The handler is created once and rebound to each new item; with a null
                        // item itemClickHandler stays null, so the click container's listener is
                        // cleared.
                        if(mClickListener == null) {
                            mClickListener = new ClickHandler();
                        }
                        itemClickHandler = mClickListener.bind(Item);
                    }
                }
                // With no item ItemIsBaseInquiry stays false, so the hint container is VISIBLE and
                // the inquiry_hint_content hint is used; a base inquiry sets it to GONE and uses
                // inquiry_hint_content_base.
                if ((dirtyFlags & 0x23L) != 0) {

                    if (Item != null) {
                        // read Item.isBaseInquiry()
                        ItemIsBaseInquiry = Item.isBaseInquiry();
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(ItemIsBaseInquiry) {
                                dirtyFlags |= 0x280L;
                        }
                        else {
                                dirtyFlags |= 0x140L;
                        }
                    }


                        // read ItemIsBaseInquiry ? View.GONE : View.VISIBLE
                        ItemIsBaseInquiryViewVISIBLEGONE = ((ItemIsBaseInquiry) ? (android.view.View.GONE) : (android.view.View.VISIBLE));



                        // read (ItemIsBaseInquiry) ? (inputEditText.getResources().getString(R.string.inquiry_hint_content_base)) : (inputEditText.getResources().getString(R.string.inquiry_hint_content))
                        viewClassHintStringValue = ((ItemIsBaseInquiry) ? (inputEditText.getResources().getString(R.string.inquiry_hint_content_base)) : (inputEditText.getResources().getString(R.string.inquiry_hint_content)));
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (Item != null) {
                        // value for inquiryWatcher
                        inquiryWatcher = Item.getInquiryWatcher();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (Item != null) {
                        // value for ItemTitle
                        ItemTitle = Item.getTitle();
                    }
                }
        }


        if ((dirtyFlags & 0x23L) != 0) {

            this.hintContainer.setVisibility(ItemIsBaseInquiryViewVISIBLEGONE);
            // The hint string was resolved from the edit text's own resources during the read
            // phase.
            this.inputEditText.setHint(viewClassHintStringValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.clickContainer.setOnClickListener(itemClickHandler);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ItemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, ItemInquiry);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs only for 0x10, 0x1 or 0x20, so the watcher is replaced when the item or its
            // inquiryWatcher changes, not on every text update.
            this.inputEditText.setTextWatcher(inquiryWatcher);
        }
    }

      /**
       * A reusable click listener bound to one item at a time; onClick calls that item's
       * onTitleClick with the clicked view.
       */
      public static class ClickHandler implements View.OnClickListener {
        private InquiryContentItem Item;

        public ClickHandler bind(InquiryContentItem value){
            this.Item = value;
            // Returning null for a null item lets the caller clear the listener instead of
            // installing one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            Item.onTitleClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((InquiryContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
