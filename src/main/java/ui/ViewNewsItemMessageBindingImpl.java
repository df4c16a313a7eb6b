/*
 * Binds one news message item to a square image, a title text and a subtitle text inside a frame,
 * and makes the whole frame clickable. Setting the view model registers it for change
 * notifications, marks it dirty and requests a rebind. A later executeBindings pass takes the
 * dirty bits, reads the shop image, title and body, and writes them to the views. A single reused
 * click listener forwards frame clicks to the bound item.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.NewsMessageItem;

public class ViewNewsItemMessageBindingImpl extends SquareImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sImageIncludedLayout;
    private static final SparseIntArray sViewsWithIds;

    static {
        sImageIncludedLayout = null;
        sViewsWithIds = null;
    }

    /**
     * Created on the first bind that has a view model and reused afterwards, with only its item
     * replaced on each later pass.
     */
    private ImageClickListener mImageListener;
    // Bit mask of the properties that still have to be bound
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mRoot;

    public ViewNewsItemMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's four views into an array: index 0 is the root frame, 1 the image, 2
        // the title and 3 the subtitle, which the private constructor casts to their types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ViewNewsItemMessageBindingImpl.sImageIncludedLayout, ViewNewsItemMessageBindingImpl.sViewsWithIds));
    }

    private ViewNewsItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1, (SquareRoundImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        image.setTag((Object) null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        subtitleText.setTag((Object) null);
        titleText.setTag((Object) null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to take and clear the mask.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything; it falls inside the 0x3 mask that every read and
            // view write checks.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeImageData((NewsMessageItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeImageData(NewsMessageItem newimage, int fieldId) {
        // Only a whole-object change marks the item dirty; a change to a single property returns
        // false and the views stay as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewsMessageItem viewModel) {
        // Moves slot 0's listener to the new model, so later change events come from this object
        // and not from a previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageUrlData image;
        String shopName = null;
        View.OnClickListener onClick;
        NewsMessageItem viewModel;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing while holding the lock means a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // With no view model every value stays null, so the writes below clear the views rather
        // than leave the previous item showing.
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
            image = viewModel.getShopImage();
        } else {
            image = null;
        }
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
            ImageClickListener imageClick = this.mImageListener;
            if (imageClick == null) {
                imageClick = new ImageClickListener();
                this.mImageListener = imageClick;
            }
            onClick = imageClick.setItem(viewModel);
        } else {
            onClick = null;
        }
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
            title = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {
            shopName = viewModel.getBody();
        }
        if ((dirtyFlags & 0x3) != 0) {
            // With no view model the image argument is null; a drawable resolved from the image
            // view's context is always passed as the third argument.
            ImageBinder.loadImageWithPlaceholder(this.image, image, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_shop_none_40));
            mRoot.setOnClickListener(onClick);
            // The subtitle shows the item's body, passed through setTextWithoutNewlines rather
            // than set directly.
            ImageBinder.setTextWithoutNewlines(subtitleText, shopName);
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    public static class ImageClickListener implements View.OnClickListener {

        private NewsMessageItem item;

        public ViewNewsItemMessageBindingImpl.ImageClickListener setItem(NewsMessageItem item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the item's own handler; the binding
            // attaches this listener only after a non-null item was set.
            this.item.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((NewsMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
