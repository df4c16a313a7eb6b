/*
 * Binds a NewsDateSection to two TextViews in a LinearLayout. When the section is today,
 * secondText is shown; otherwise firstText is shown, holding the month and day formatted through a
 * string resource. setItem registers the section in observable slot 0, its property events set
 * dirty bits in onChangeViewModel, and executeBindings recomputes only the visibility group or the
 * text group whose bits are set.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.news.NewsDateSection;

public class ViewNewsDateSectionBindingImpl extends TwoTextBinding {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        private static final SparseIntArray VIEWS_WITH_IDS = null;
        // views
        @NonNull
        private final android.widget.LinearLayout container;
        // runtime
        private long dirtyFlags = -1;
        public ViewNewsDateSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // Three views are mapped: index 0 is the container, and indexes 1 and 2 are the two
            // text views handed to the superclass.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
        }
        private ViewNewsDateSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One observable slot, slot 0, used for the item.
            super(bindingComponent, root, 1
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.TextView) bindings[1]
                    );
            this.container = (android.widget.LinearLayout) bindings[0];
            this.container.setTag(null);
            this.firstText.setTag(null);
            this.secondText.setTag(null);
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
                    // 0x10 is the invalidate-all bit and is part of both masks in executeBindings,
                    // so visibility and text are both rewritten.
                    dirtyFlags = 0x10L;
            }
            requestRebind();
        }

        private boolean onChangeViewModel(NewsDateSection ViewModel, int fieldId) {
            // Bit layout: 0x1 whole item, 0x2 nowToday, 0x4 month, 0x8 day. Returning true
            // requests a rebind; other fieldIds return false.
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == BR.nowToday) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == BR.month) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == BR.day) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the only registered observable, matching the updateRegistration call in
            // setItem.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((NewsDateSection) object, fieldId);
            }
            return false;
        }


        @Override
        public void setItem(NewsDateSection Item) {
            // Moves the change listener from the previous item to this one, or drops it when Item
            // is null.
            updateRegistration(0, Item);
            this.item = Item;
            synchronized (this) {
                // 0x1 is in both masks, so a new item refreshes visibility and date text together.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                // Snapshot and clear happen under one lock, so changes arriving mid-pass set bits
                // for a later pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // ViewModelEmpty ends up on secondText and ViewModelEmpty1 on firstText. With a null
            // item these defaults make firstText visible, secondText GONE and the text formatted
            // from month 0 and day 0.
            int ViewModelEmpty = 0;
            int ViewModelDay = 0;
            String dateTextAndroidStringMMDDDateTextGetResourcesViewModelEmptyViewModelDay = null;
            int ViewModelEmpty1 = 0;
            boolean ViewModelIsNowToday = false;
            int ViewModelMonth = 0;
            NewsDateSection itemViewModel = item;

            if ((dirtyFlags & 0x1fL) != 0) {

                    // 0x13 is invalidate-all, nowToday or item set. Example: only day changed
                    // (0x8): 0x8 & 0x13 is 0, so visibility is left alone, while 0x8 & 0x1d is
                    // non-zero, so the text is re-formatted.
                    if ((dirtyFlags & 0x13L) != 0) {

                            if (itemViewModel != null) {
                                // read ViewModel.isNowToday
                                ViewModelIsNowToday = itemViewModel.isNowToday();
                            }
                        // These bits are added to the local copy only and lie above 0x1f, outside
                        // both masks tested below, so they do not change which views are written.
                        if((dirtyFlags & 0x13L) != 0) {
                            if(ViewModelIsNowToday) {
                                    dirtyFlags |= 0x140L;
                            }
                            else {
                                    dirtyFlags |= 0xa0L;
                            }
                        }


                            // Exactly one label is visible. Today shows secondText and hides
                            // firstText with GONE; otherwise it is the reverse.
                            if (ViewModelIsNowToday) {
                                    ViewModelEmpty = android.view.View.VISIBLE;
                            }
                            else {
                                    ViewModelEmpty = android.view.View.GONE;
                            }


                            if (ViewModelIsNowToday) {
                                    ViewModelEmpty1 = android.view.View.GONE;
                            }
                            else {
                                    ViewModelEmpty1 = android.view.View.VISIBLE;
                            }
                    }
                    // 0x1d is invalidate-all, day, month or item set. Month and day are read
                    // together because one getString call formats both, month first, using
                    // firstText's resources.
                    if ((dirtyFlags & 0x1dL) != 0) {

                            if (itemViewModel != null) {
                                // read ViewModel.day
                                ViewModelDay = itemViewModel.getDay();
                                // read ViewModel.month
                                ViewModelMonth = itemViewModel.getMonth();
                            }


                            // read firstText.getResources().getString(R.string.news_date_mmdd, ViewModel.month, ViewModel.day)
                            dateTextAndroidStringMMDDDateTextGetResourcesViewModelEmptyViewModelDay = this.firstText.getResources().getString(R.string.news_date_mmdd, ViewModelMonth, ViewModelDay);
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x13L) != 0) {

                // Both visibilities are written in the same step, so the two labels switch
                // together.
                this.firstText.setVisibility(ViewModelEmpty1);
                this.secondText.setVisibility(ViewModelEmpty);
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                // The text is set even while firstText is GONE, so it is current when today ends.
                TextViewBindingAdapter.setText(this.firstText, dateTextAndroidStringMMDDDateTextGetResourcesViewModelEmptyViewModelDay);
            }
        }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id accepted; any other returns false.
        if (BR.item == variableId) {
            setItem((NewsDateSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
