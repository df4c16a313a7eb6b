/*
 * Concrete binding for the image item. The constructor maps three slots, clears the binding tags
 * and marks itself dirty. setItem and observable changes on the item set flag bits, and
 * executeBindings turns those bits into a click listener on the action button. One ClickListener
 * is created lazily and reused, with its target item swapped on each pass.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import in.thebase.base.news.NewsFragment;
import in.thebase.base.news.R;

public class NewsImageItemBindingImpl extends NewsImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the item was replaced or wholly changed, and bit 0x2 means a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        sparseIds = new SparseIntArray();
        // Only the image is found by id; the action button in slot 1 is reached through its
        // binding tag, which the constructor then clears.
        sparseIds.put(R.id.img_info, 2);
    }

    public NewsImageItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private NewsImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, slot 0, which setItem registers and onFieldChange routes
        // to onChangeItem.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[1]
                , (ImageView) bindings[2]
        );

        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((NewsFragment.NewsNotificationsSettingsData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(NewsFragment.NewsNotificationsSettingsData obj, int fieldId) {
        // Only a whole-object change counts; notifications for individual properties of the item
        // return false and leave the listener alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setItem(NewsFragment.NewsNotificationsSettingsData item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((in.thebase.base.news.NewsFragment.NewsNotificationsSettingsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {

        // This stays null when item is null, so a pass with no item installs a null listener.
        long dirtyFlags = 0;
        ClickListener newPlainItemHandlerItem = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsFragment.NewsNotificationsSettingsData item = this.item;

        // the click listener instance is reused across bindings
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ClickListener handler = this.clickListener;
            if (handler == null) {
                handler = new ClickListener();
                this.clickListener = handler;
            }
            newPlainItemHandlerItem = handler.setItem(item);
        }

        // 0x3 covers the item bit 0x1 and the invalidation bit 0x2, the same test that guards the
        // handler setup above. For flags 0x2 with a non-null item, the handler is created on first
        // use and pointed at the item before it is installed.
        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs when item is null, so the button's listener is cleared rather than
            // left pointing at the previous item.
            this.actionButton.setOnClickListener(newPlainItemHandlerItem);
        }
    }

    private ClickListener clickListener;

    /**
     * Forwards clicks to the item's own onClick; setItem returns null for a null item, so
     * executeBindings never installs a listener with nothing to forward to.
     */
    public static class ClickListener implements View.OnClickListener {

        private NewsFragment.NewsNotificationsSettingsData item;

        public ClickListener setItem(NewsFragment.NewsNotificationsSettingsData item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            item.onClick(v);
        }
    }

}
