/*
 * Binds an IxveNorItemAdNewsItem to a card with a round main image, title and body texts, up to
 * six thumbnails in two blocks, and a root click handler. Four observable slots feed
 * onFieldChange: the visibility list, gridImage, the items list and the item itself. Each change
 * sets a bit in dirtyFlags, as do setItem and invalidateAll. executeBindings snapshots and clears
 * the bits under the lock, reads only the values whose bits are set, then writes the views under
 * matching masks. The ad count picks which blocks show, while the two lists drive each thumbnail
 * by position.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.news.IxveNorItemAdNewsItem;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a IxveNorItemAdNewsItem card: a main image, title, body, up to six thumbnails in two
 * rows, and a click handler. Dirty bits: 0x1 is the visibility list, 0x2 gridImage, 0x4 the items
 * list, 0x8 the view model, 0x10 adTitle, 0x20 adBody, 0x40 adCount and 0x80 a full refresh.
 */
public class ViewNewsItemIxveNorItemBindingImpl extends ImageGridBinding2 {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        private static final SparseIntArray VIEWS_WITH_IDS = null;
        // views
        @NonNull
        private final android.widget.LinearLayout leftBlock;
        @NonNull
        private final android.widget.Space spacer;
        @NonNull
        private final android.widget.LinearLayout rightBlock;
        @NonNull
        private final android.widget.FrameLayout container;
        // listeners
        private ViewNewsItemIxveNorItemBindingImpl.CardClickListener clickListener;
        // runtime
        private long dirtyFlags = -1;
        public ViewNewsItemIxveNorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // Thirteen slots: 0 is the root frame, 4 and 9 are the left and right blocks and 8 is
            // the spacer. The rest are the six thumbnails, the round image and the two texts
            // passed to the superclass.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
        }
        private ViewNewsItemIxveNorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 4 observable slots: 0 the visibility list, 1 gridImage, 2 the items list, 3 the
            // item, the same numbering onFieldChange switches on.
            super(bindingComponent, root, 4
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[5]
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[6]
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[7]
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[10]
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[11]
                    , (in.thebase.base.view.widget.SquareRoundImageView) bindings[12]
                    , (in.thebase.base.view.widget.RoundImageView) bindings[1]
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.TextView) bindings[3]
                    );
            this.firstImage.setTag(null);
            this.secondImage.setTag(null);
            this.thirdImage.setTag(null);
            this.fourthImage.setTag(null);
            this.fifthImage.setTag(null);
            this.sixthImage.setTag(null);
            this.roundImage.setTag(null);
            this.container = (android.widget.FrameLayout) bindings[0];
            this.container.setTag(null);
            this.leftBlock = (android.widget.LinearLayout) bindings[4];
            this.leftBlock.setTag(null);
            this.spacer = (android.widget.Space) bindings[8];
            this.spacer.setTag(null);
            this.rightBlock = (android.widget.LinearLayout) bindings[9];
            this.rightBlock.setTag(null);
            this.firstText.setTag(null);
            this.secondText.setTag(null);
            setRootTag(root);
            // Starts with a full rebind, so before setItem is called every view is set from a null
            // item: blocks hidden, thumbnails invisible and null texts.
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
                    // 0x80 is part of every mask in executeBindings, so this one bit refreshes all
                    // views.
                    dirtyFlags = 0x80L;
            }
            requestRebind();
        }

        /**
         * Each property of the item maps to the bit of the value it affects. visibility, gridImage
         * and items share their bits with the list and field callbacks, so swapping an object and
         * changing its contents lead to the same refresh.
         */
        private boolean onChangeViewModel(IxveNorItemAdNewsItem ViewModel, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == BR.gridImage) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == BR.adTitle) {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == BR.adBody) {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            else if (fieldId == BR.adCount) {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            else if (fieldId == BR.visibility) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == BR.items) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * A change reported for the items list reloads all six thumbnails, not only the changed
         * position.
         */
        private boolean onChangeItems(ObservableArrayList<ImageUrlData> items, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * A change reported for the visibility list recomputes all six thumbnail visibilities at
         * once.
         */
        private boolean onChangeVisible(ObservableArrayList<Boolean> Visible, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeGridImage(ObservableField<ImageUrlData> gridImage, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        /**
         * Slot numbers match the updateRegistration calls; returning true makes the framework
         * request a rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeVisible((ObservableArrayList<Boolean>) object, fieldId);
                case 1 :
                    return onChangeGridImage((ObservableField<ImageUrlData>) object, fieldId);
                case 2 :
                    return onChangeItems((ObservableArrayList<ImageUrlData>) object, fieldId);
                case 3 :
                    return onChangeViewModel((IxveNorItemAdNewsItem) object, fieldId);
            }
            return false;
        }


        @Override
        public void setItem(IxveNorItemAdNewsItem Item) {
            // Moves slot 3's listener to the new item. A null item removes it, and the next bind
            // passes null or hidden values to every view.
            updateRegistration(3, Item);
            this.item = Item;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copy and clear under the lock, so changes arriving during the view writes set fresh
            // bits for another pass.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // These defaults stand for a null item or a value that was not read: count 0, null
            // strings and lists, false flags and VISIBLE (0) visibilities.
            int adCount = 0;
            boolean adCountAtLeastOne = false;
            boolean adCountAtLeastFour = false;
            int leftBlockVisibility = 0;
            int rightBlockVisibility = 0;
            String ViewModelAdBody = null;
            String ViewModelAdTitle = null;
            ObservableArrayList<Boolean> visibility = null;
            Boolean Visible = null;
            Boolean Visible1 = null;
            Boolean Visible2 = null;
            Boolean Visible3 = null;
            Boolean Visible4 = null;
            Boolean Visible5 = null;
            boolean isVisible0 = false;
            boolean isVisible1 = false;
            boolean isVisible2 = false;
            boolean isVisible3 = false;
            boolean isVisible4 = false;
            boolean isVisible5 = false;
            int imageView0Visibility = 0;
            int imageView1Visibility = 0;
            int imageView2Visibility = 0;
            int imageView3Visibility = 0;
            int imageView4Visibility = 0;
            int imageView5Visibility = 0;
            ObservableField<ImageUrlData> gridImage = null;
            ImageUrlData gridImageValue = null;
            ViewNewsItemIxveNorItemBindingImpl.CardClickListener viewModelItemAndroidViewViewOnClickListener = null;
            ObservableArrayList<ImageUrlData> items = null;
            ImageUrlData items0 = null;
            ImageUrlData items1 = null;
            ImageUrlData items2 = null;
            ImageUrlData items3 = null;
            ImageUrlData items4 = null;
            ImageUrlData items5 = null;
            // The item is read once, and every branch below works from this snapshot.
            IxveNorItemAdNewsItem itemViewModel = item;

            if ((dirtyFlags & 0xffL) != 0) {

                    // Example: adCount 3 makes adCountAtLeastOne true and adCountAtLeastFour
                    // false, so the left block shows while the spacer and right block are GONE.
                    // adCount 0, or a null item, hides all three.
                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (itemViewModel != null) {
                                // read Item.adCount
                                adCount = itemViewModel.getAdCount();
                            }


                            // read Item.adCount >= 1
                            adCountAtLeastOne = adCount >= 1;
                            // read Item.adCount >= 4
                            adCountAtLeastFour = adCount >= 4;
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(adCountAtLeastOne) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(adCountAtLeastFour) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                            leftBlockVisibility = adCountAtLeastOne ? View.VISIBLE : View.GONE;
                            rightBlockVisibility = adCountAtLeastFour ? View.VISIBLE : View.GONE;
                    }
                    // Example: an adBody change sets 0x20; 0xa8 matches, so only getAdBody is read
                    // again and only secondText is rewritten below.
                    if ((dirtyFlags & 0xa8L) != 0) {

                            if (itemViewModel != null) {
                                // read Item.adBody
                                ViewModelAdBody = itemViewModel.getAdBody();
                            }
                    }
                    // Positions past the end of the list, or a null list, come back null from
                    // getFromList, and safeUnbox turns null into false.
                    if ((dirtyFlags & 0x89L) != 0) {

                            if (itemViewModel != null) {
                                // read Item.visibility
                                visibility = itemViewModel.visibility;
                            }
                        updateRegistration(0, visibility);


                            if (visibility != null) {
                                // read Item.visibility.get(5)
                                Visible5 = ViewDataBinding.getFromList(visibility, 5);
                                // read Item.visibility.get(1)
                                Visible1 = ViewDataBinding.getFromList(visibility, 1);
                                // read Item.visibility.get(2)
                                Visible2 = ViewDataBinding.getFromList(visibility, 2);
                                // read Item.visibility.get(3)
                                Visible3 = ViewDataBinding.getFromList(visibility, 3);
                                // read Item.visibility.get(4)
                                Visible4 = ViewDataBinding.getFromList(visibility, 4);
                                // read Item.visibility.get(0)
                                Visible = ViewDataBinding.getFromList(visibility, 0);
                            }


                            isVisible5 = ViewDataBinding.safeUnbox(Visible5);
                            isVisible1 = ViewDataBinding.safeUnbox(Visible1);
                            isVisible2 = ViewDataBinding.safeUnbox(Visible2);
                            isVisible3 = ViewDataBinding.safeUnbox(Visible3);
                            isVisible4 = ViewDataBinding.safeUnbox(Visible4);
                            isVisible0 = ViewDataBinding.safeUnbox(Visible);
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible5) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible1) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible2) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible3) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible4) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(isVisible0) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                            // Hidden thumbnails are INVISIBLE rather than GONE, so they keep their
                            // place in the grid. Example: a list [true, false] shows the first
                            // thumbnail, and the second through sixth are INVISIBLE.
                            imageView5Visibility = isVisible5 ? View.VISIBLE : View.INVISIBLE;
                            imageView1Visibility = isVisible1 ? View.VISIBLE : View.INVISIBLE;
                            imageView2Visibility = isVisible2 ? View.VISIBLE : View.INVISIBLE;
                            imageView3Visibility = isVisible3 ? View.VISIBLE : View.INVISIBLE;
                            imageView4Visibility = isVisible4 ? View.VISIBLE : View.INVISIBLE;
                            imageView0Visibility = isVisible0 ? View.VISIBLE : View.INVISIBLE;
                    }
                    // gridImage is read as a field and registered again in slot 1, so a new field
                    // object replaces the old one as the watched source.
                    if ((dirtyFlags & 0x8aL) != 0) {

                            if (itemViewModel != null) {
                                // read Item.gridImage
                                gridImage = itemViewModel.gridImage;
                            }
                        updateRegistration(1, gridImage);


                            if (gridImage != null) {
                                // read Item.gridImage.get()
                                gridImageValue = gridImage.get();
                            }
                    }
                    // Only a new item or a full refresh touches the listener. The single
                    // CardClickListener is reused and pointed at the current item, and a null item
                    // clears the root's listener.
                    if ((dirtyFlags & 0x88L) != 0) {

                            if (itemViewModel != null) {
                                // read ViewModel::onItemClicked(android.view.View)
                                viewModelItemAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new ViewNewsItemIxveNorItemBindingImpl.CardClickListener()) : clickListener).withViewModel(itemViewModel);
                            }
                    }
                    // items is registered again in slot 2. Positions 0 to 5 go to the first
                    // through sixth thumbnails, and a shorter list leaves the rest null.
                    if ((dirtyFlags & 0x8cL) != 0) {

                            if (itemViewModel != null) {
                                // read Item.items
                                items = itemViewModel.items;
                            }
                        updateRegistration(2, items);


                            if (items != null) {
                                // read Item.items.get(3)
                                items3 = ViewDataBinding.getFromList(items, 3);
                                // read Item.items.get(2)
                                items2 = ViewDataBinding.getFromList(items, 2);
                                // read Item.items.get(1)
                                items1 = ViewDataBinding.getFromList(items, 1);
                                // read Item.items.get(5)
                                items5 = ViewDataBinding.getFromList(items, 5);
                                // read Item.items.get(0)
                                items0 = ViewDataBinding.getFromList(items, 0);
                                // read Item.items.get(4)
                                items4 = ViewDataBinding.getFromList(items, 4);
                            }
                    }
                    if ((dirtyFlags & 0x98L) != 0) {

                            if (itemViewModel != null) {
                                // read Item.adTitle
                                ViewModelAdTitle = itemViewModel.getAdTitle();
                            }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x89L) != 0) {

                // All six visibilities are applied together under the same mask as the reads
                // above, so only computed values reach the views.
                this.firstImage.setVisibility(imageView0Visibility);
                this.secondImage.setVisibility(imageView1Visibility);
                this.thirdImage.setVisibility(imageView2Visibility);
                this.fourthImage.setVisibility(imageView3Visibility);
                this.fifthImage.setVisibility(imageView4Visibility);
                this.sixthImage.setVisibility(imageView5Visibility);
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                // Thumbnails load by position even when the visibility list hides them, since the
                // two lists are read independently.
                ImageBinder.loadImageResizing(this.firstImage, items0);
                ImageBinder.loadImageResizing(this.secondImage, items1);
                ImageBinder.loadImageResizing(this.thirdImage, items2);
                ImageBinder.loadImageResizing(this.fourthImage, items3);
                ImageBinder.loadImageResizing(this.fifthImage, items4);
                ImageBinder.loadImageResizing(this.sixthImage, items5);
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                // The gridImage value, which may be null, goes to ImageBinder with the
                // ic_shop_none_40 drawable as the placeholder.
                ImageBinder.loadImageWithPlaceholder(this.roundImage, gridImageValue, AppCompatResources.getDrawable(this.roundImage.getContext(), R.drawable.ic_shop_none_40));
            }
            if ((dirtyFlags & 0x88L) != 0) {

                this.container.setOnClickListener(viewModelItemAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                this.leftBlock.setVisibility(leftBlockVisibility);
                // The spacer follows the right block's visibility, so the gap shows only when
                // adCount reaches four.
                this.spacer.setVisibility(rightBlockVisibility);
                this.rightBlock.setVisibility(rightBlockVisibility);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                // firstText shows adTitle and secondText shows adBody. Each is refreshed only for
                // its own bit, a new item or a full refresh.
                TextViewBindingAdapter.setText(this.firstText, ViewModelAdTitle);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                TextViewBindingAdapter.setText(this.secondText, ViewModelAdBody);
            }
        }
    public static class CardClickListener implements android.view.View.OnClickListener{
        private IxveNorItemAdNewsItem item;
        /**
         * Returns null for a null item, so the binding sets no listener rather than one that would
         * dereference null.
         */
        public ViewNewsItemIxveNorItemBindingImpl.CardClickListener withViewModel(IxveNorItemAdNewsItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // item is non-null here: this binding attaches the listener only when
            // withViewModel returned this.
            this.item.onClick(view); 
        }
    }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false without touching the binding.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((IxveNorItemAdNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
