/*
 * Turns four values, an item and three Boolean flags, into the look of a message input bar: pane
 * swapping, send icon, item preview and an item or plain style. Each setter stores its value, ORs
 * one bit into dirtyFlags under the lock, notifies and requests a rebind. executeBindings takes
 * and clears those bits, works out only the values whose masks match, then applies them to views
 * grouped by the same masks. The constructor maps 20 view slots, hands most of them to the
 * superclass and ends with invalidateAll, so the first pass sets every view.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.Item;
import app.navigation.LayoutUtils;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Message input bar. Dirty bits: 1 item, 2 visibleFlag, 4 editableFlag, 8 selectedFlag, 0x10
 * invalidate-all. None of the inputs are observables, so only the setters mark bits.
 */
public class ViewMessageSendPaneBindingImpl extends ItemEditBinding2  {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
    INCLUDES = null;
    }

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
    // These views are found by id rather than by binding tag, and their slot numbers match the
    // indexes the constructor passes to the superclass.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.select_image_item, 13);
    VIEWS_WITH_IDS.put(R.id.select_img, 14);
    VIEWS_WITH_IDS.put(R.id.select_img_item_close, 15);
    VIEWS_WITH_IDS.put(R.id.pane_item, 16);
    VIEWS_WITH_IDS.put(R.id.txt_message_help, 17);
    VIEWS_WITH_IDS.put(R.id.btn_contact, 18);
    }

    /**
     * Read and written only under the lock. The constructor's invalidateAll replaces the starting
     * -1 with 16 before the first pass.
     */
    private long dirtyFlags = -1L;

    /**
     * Shown when selectedFlag is false or null and hidden when it is true.
     */
    @NonNull
    private final LinearLayout sendContainer;
    /**
     * Visible only in the item style, so it hides when there is no item and editable is false.
     */
    @NonNull
    private final View itemDivider;
    /**
     * Shares leftIconVisibility with imageButton, so the icon and its word always appear or vanish
     * together.
     */
    @NonNull
    private final android.widget.TextView imageButtonWord;

    /**
     * mapBindings walks the root view and fills a 20-entry array, which the private constructor
     * unpacks by index.
     */
    public ViewMessageSendPaneBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 0, the root view; it is only untagged and never updated afterwards.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Gets both the style background and the selected-pane visibility.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;

    /**
     * Returns true from any setter or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if(dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // 16 lies inside every mask executeBindings tests (17, 18, 20, 21 and 24), so the next
        // pass updates every view.
        this.dirtyFlags = 16L;
        }
        this.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is ever registered, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
        }

    @Override
    public void setEditableFlag(Boolean editableFlag) {
        // Bit 4 lies in masks 20 and 21, so a change reaches the frame visibility and the layout
        // style.
        this.editableFlag = editableFlag;
        synchronized(this) {
        this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.editableFlag);
        super.requestRebind();
        }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        // Bit 2 lies only in mask 18, so it touches just the send button.
        this.visibleFlag = visibleFlag;
        synchronized(this) {
        this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
        }

    @Override
    public void setSelectedFlag(Boolean selectedFlag) {
        // Bit 8 lies only in mask 24, so it touches only the pane swap.
        this.selectedFlag = selectedFlag;
        synchronized(this) {
        this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
        }


    @Override
    public void setItem(in.thebase.base.models.Item item) {
        // Bit 1 lies in masks 17 and 21: the preview views and the layout style.
        this.item = item;
        synchronized(this) {
        this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
        }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        // Taking and clearing under the lock means a setter called during this pass sets a fresh
        // bit and schedules another pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        // Local copies give the whole pass one set of values to work from.
        Item item = this.item;
        java.lang.Boolean visible = this.visibleFlag;
        java.lang.Boolean editable = this.editableFlag;
        java.lang.Boolean selected = this.selectedFlag;
        // Defaults to true, so an existing item always gets the item style. Only a missing item
        // lets editable decide.
        boolean showItemStyle = true;
        boolean itemExists = false;
        java.lang.String itemName = null;
        boolean nameIsNull = false;
        int price = 0;
        int itemVisibility = 0;
        // 21 = item 1 + editable 4 + invalidate-all 16. The layout style depends on both item and
        // editable.
        if ((dirtyFlags & 21) != 0) {

        itemExists = (item) != (null);
        if ((dirtyFlags & 21) != 0) {
        if(itemExists) {
        // 0x80 marks a missing item, and the later re-read of editable tests that bit.
        dirtyFlags |= 0x100L;
        } else {
        dirtyFlags |= 0x80L;
        }
        }

        // 17 = item 1 + invalidate-all 16.
        if ((dirtyFlags & 17) != 0) {
        // With no item, price stays 0 and itemName stays null.
        if (item != null) {
        price = item.getPrice();
        itemName = item.getName();
        }

        boolean itemMissing = (item) == (null);
        if ((dirtyFlags & 17) != 0) {
        if(itemMissing) {
        dirtyFlags |= 0x40L;
        } else {
        dirtyFlags |= 0x20L;
        }
        }

        // Also true when the item exists but its name is null.
        nameIsNull = (itemName) == (null);

        // no item hides the item preview views
        itemVisibility = itemMissing ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        if ((dirtyFlags & 17) != 0) {
        if(nameIsNull) {
        dirtyFlags |= 0x40000L;
        } else {
        dirtyFlags |= 0x20000L;
        }
        }
        }
        }

        boolean boolTem = false;
        Drawable sendDrawable = null;
        if ((dirtyFlags & 18) != 0) {

        // safeUnbox treats a null flag as false, so an unset visibleFlag shows the off send icon
        // and disables clicks. 18 = visibleFlag 2 + invalidate-all 16.
        boolTem = ViewDataBinding.safeUnbox(visible);
        if((dirtyFlags & 18) != 0) {
        if(boolTem) {
        dirtyFlags |= 0x1000000L;
        } else {
        dirtyFlags |= 0x800000L;
        }
        }

        // With visibleFlag null, boolTem is false and the off icon is loaded.
        sendDrawable = AppCompatResources.getDrawable(this.sendButton.getContext(), (boolTem) ? (R.drawable.ic_message_send_on) : (R.drawable.ic_message_send_off));
        }

        boolean boolEditable = false;
        int frameVisibility = 0;
        if ((dirtyFlags & 20) != 0) {

        // 20 = editable 4 + invalidate-all 16.
        boolEditable = ViewDataBinding.safeUnbox(editable);
        if((dirtyFlags & 20) != 0) {
        if(boolEditable) {
        dirtyFlags |= 0x4000000L;
        } else {
        dirtyFlags |= 0x2000000L;
        }
        }

        // Null or false editable hides frameContainer.
        frameVisibility = (boolEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        int sendContainerVisibility = 0;
        int constraintVisibility = 0;
        if ((dirtyFlags & 24) != 0) {

        boolean boolSelected = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 24) != 0) {
        if(boolSelected) {
        dirtyFlags |= 0x104000L;
        } else {
        dirtyFlags |= 0x82000L;
        }
        }

        // selectedFlag swaps the two panes. True shows constraintRoot and hides sendContainer;
        // false does the reverse. 24 = selected 8 + invalidate-all 16.
        sendContainerVisibility = (boolSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        constraintVisibility = (boolSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        java.lang.String itemText = null;
        // Without an item, itemName is null, so the label shows "".
        if ((dirtyFlags & 17) != 0) {
        // A missing name is shown as an empty string.
        itemText = (nameIsNull) ? ("") : (itemName);
        }

        // without an item the editable flag decides the layout style
        if ((dirtyFlags & 0x80L) != 0) {
        // The earlier editable section runs only when bit 4 or 16 is set. If only the item
        // changed, boolEditable would still be false here, so a missing item reads editable again
        // before the style is chosen.
        boolEditable = ViewDataBinding.safeUnbox(editable);
        if ((dirtyFlags & 20) != 0) {
        if(boolEditable) {
        dirtyFlags |= 0x4000000L;
        } else {
        dirtyFlags |= 0x2000000L;
        }
        }
        }

        int dividerVisibility = 0;
        int leftIconVisibility = 0;
        Drawable backgroundDrawable = null;
        float marginTop = 0f;
        // In a pass reaching this point boolEditable is already valid: either the editable section
        // ran on bit 4 or 16, or the 0x80 branch re-read it.
        if ((dirtyFlags & 21) != 0) {
        if (!itemExists) {
        showItemStyle = boolEditable;
        }
        if((dirtyFlags & 21) != 0) {
        if(showItemStyle) {
        dirtyFlags |= 4264960L;
        } else {
        dirtyFlags |= 2132480L;
        }
        }

        // Example: no item and editable false give showItemStyle false, so the divider is hidden,
        // the left icon is shown, and the plain background and top margin are used. Any item, or
        // editable true, gives the reverse.
        dividerVisibility = (showItemStyle) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        leftIconVisibility = (showItemStyle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        backgroundDrawable = AppCompatResources.getDrawable(this.constraintRoot.getContext(), (showItemStyle) ? (R.drawable.bg_message_create_item) : (R.drawable.bg_message_create));
        // The dimension is read in pixels and handed to LayoutUtils.setTopMargin below.
        marginTop = this.messageEditText.getResources().getDimension((showItemStyle) ? (R.dimen.message_input_margin_top_item) : (R.dimen.message_input_margin_top));
        }
        // Applies the whole style group at once, so the icon, margin, background and divider never
        // mix the two styles.
        if ((dirtyFlags & 21) != 0) {
            this.imageButton.setVisibility(leftIconVisibility);
            this.imageButtonWord.setVisibility(leftIconVisibility);
            LayoutUtils.setTopMargin(this.messageEditText, marginTop);
            ViewBindingAdapter.setBackground(this.constraintRoot, backgroundDrawable);
            this.itemDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 18) != 0) {
            // Clickability and icon both come from boolTem, so the button can't look active while
            // clicks are off.
            this.sendButton.setClickable(boolTem);
            ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendDrawable);
        }
        if ((dirtyFlags & 17) != 0) {
            // Called with the item even when it is null.
            ImageBinder.loadItemImage(this.removeItemButton, item);
            // Without an item, both the check icon and rootLayout are GONE, and the price binds as
            // 0.
            this.checkIcon.setVisibility(itemVisibility);
            this.rootLayout.setVisibility(itemVisibility);
            TextViewBindingAdapter.setText(this.labelText, itemText);
            // Receives 0 when there is no item.
            LayoutUtils.setPriceText(this.priceText, price);
        }
        if ((dirtyFlags & 24) != 0) {
            // Both panes come from the same boolean, so exactly one of them is visible after this
            // pass.
            this.constraintRoot.setVisibility(constraintVisibility);
            this.sendContainer.setVisibility(sendContainerVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            // Only mask 20 reaches this, so a change in item or selection alone leaves
            // frameContainer as it is.
            this.frameContainer.setVisibility(frameVisibility);
        }
        }

        /**
         * Casts each slot to its view type, clears the tags data binding used to find the views,
         * and ties the root to this binding with setRootTag.
         */
        private  ViewMessageSendPaneBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // A slot count of 0 means nothing is observed. Indexes 13 to 18 are the views found by id
        // in VIEWS_WITH_IDS, out of 20 entries; 19 is the picture button's word.
        super(dataBindingComponent, root, 0, (android.widget.Button) bindings[18]
                , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4]
                , (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11], (android.widget.RelativeLayout) bindings[7]
                , (in.thebase.base.view.widget.RoundFrameLayout) bindings[16], (android.widget.FrameLayout) bindings[6]
                , (in.thebase.base.view.widget.RoundFrameLayout) bindings[13], (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[17]);
        this.imageButton.setTag(null);
        this.sendButton.setTag(null);
        this.messageEditText.setTag(null);
        this.removeItemButton.setTag(null);
        this.checkIcon.setTag(null);
        // Slot 0 is the root view itself.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.sendContainer = (android.widget.LinearLayout) bindings[12];
        this.sendContainer.setTag(null);
        this.itemDivider = (android.view.View) bindings[5];
        this.itemDivider.setTag(null);
        // Slot 19, the last of the 20 entries.
        this.imageButtonWord = (android.widget.TextView) bindings[19];
        this.imageButtonWord.setTag(null);
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.labelText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Runs last so every final view field is assigned before a pass can read it.
        invalidateAll();
        }
        

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the four ids below; any other id leaves every value unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.selectedFlag == variableId) {
            // A value of the wrong type fails the cast with ClassCastException before the setter
            // runs.
            setSelectedFlag((Boolean) variable);
        }
        else if (BR.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (BR.editableFlag == variableId) {
            setEditableFlag((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
