/*
 * Shows a view model's rating in a RatingView and its count text in a TextView, and sends clicks
 * on leftLayout to onReportClicked. The model is registered in slot 2, and its nested
 * ObservableField and ObservableDouble in slots 0 and 1, so a change in any of them sets its own
 * dirty bit through onFieldChange. executeBindings takes the bits in one locked swap and
 * recomputes only the values whose mask is hit. It then re-registers the nested observables and
 * writes the views.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.RatingView;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.ItemInfoTopViewModel;

/**
 * Binds an ItemInfoTopViewModel's rating, its count text and the report-click handler. Dirty bits: 0x1 is
 * the count field, 0x2 the rating field, 0x4 the view model and 0x8 a full refresh. Every mask in
 * executeBindings includes 0x8 and 0x4.
 */
public class ViewItemInfoItemTopShopReputationBindingImpl extends TwoLayoutBinding {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        private static final SparseIntArray VIEWS_WITH_IDS = null;
        // views
        private final ui.IncludeBinding includedBinding;
        @NonNull
        private final RatingView ratingView;
        @NonNull
        private final android.widget.TextView titleView;
        // listeners
        private ViewItemInfoItemTopShopReputationBindingImpl.RatingClickListener clickListener;
        // runtime
        private long dirtyFlags = -1;
        public ViewItemInfoItemTopShopReputationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // Five views are mapped. The two LinearLayouts go to the superclass, slot 2 is the
            // RatingView, slot 3 the count TextView and slot 4 an optional included layout.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
        }
        private ViewItemInfoItemTopShopReputationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 3
                    , (android.widget.LinearLayout) bindings[1]
                    , (android.widget.LinearLayout) bindings[0]
                    );
            // The included layout may be absent, in which case includedBinding is null.
            this.includedBinding = (bindings[4] != null) ? ui.IncludeBinding.bind((View) bindings[4]) : null;
            this.ratingView = (RatingView) bindings[2];
            this.ratingView.setTag(null);
            this.titleView = (android.widget.TextView) bindings[3];
            this.titleView.setTag(null);
            this.leftLayout.setTag(null);
            this.rightLayout.setTag(null);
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
                    // The next pass therefore rewrites the rating, the count text and the listener
                    // together.
                    dirtyFlags = 0x8L;
            }
            requestRebind();
        }

        private boolean onChangeViewModel(ItemInfoTopViewModel ViewModel, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * Each nested observable reports only BR._all here, which marks just its own bit so the
         * next pass updates a single view.
         */
        private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRating(androidx.databinding.ObservableDouble Rating, int fieldId) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot numbers follow the registrations: 0 is the count field and 1 the rating, both
            // registered in executeBindings, and 2 is the model registered in setItem.
            switch (localFieldId) {
                case 0 :
                    return onChangeTitle((ObservableField<String>) object, fieldId);
                case 1 :
                    return onChangeRating((androidx.databinding.ObservableDouble) object, fieldId);
                case 2 :
                    return onChangeViewModel((ItemInfoTopViewModel) object, fieldId);
            }
            return false;
        }


        @Override
        public void setItem(ItemInfoTopViewModel Item) {
            // Registering slot 2 before storing item means BR._all events from the new model set
            // bit 0x4.
            updateRegistration(2, Item);
            this.item = Item;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // These defaults apply when the model or a nested observable is null: no listener, a
            // null count text and a rating of 0.
            String reviewTitleString = null;
            ViewItemInfoItemTopShopReputationBindingImpl.RatingClickListener viewModelOnReportClickedAndroidViewViewOnClickListener = null;
            double ratingGetRating = 0;
            ObservableField<String> itemRatingCount = null;
            ObservableDouble itemRating = null;
            ItemInfoTopViewModel itemViewModel = item;

            if ((dirtyFlags & 0xfL) != 0) {

                    if ((dirtyFlags & 0xcL) != 0) {

                            // The listener is created once and reused; withViewModel re-targets it
                            // at the current model.
                            if (itemViewModel != null) {
                                // read ViewModel::onReportClicked(android.view.View)
                                viewModelOnReportClickedAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new ViewItemInfoItemTopShopReputationBindingImpl.RatingClickListener()) : clickListener).withViewModel(itemViewModel);
                            }
                    }
                    // 0xd is the count bit 0x1 plus the model and full bits, so a count change
                    // re-reads only the text.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (itemViewModel != null) {
                                // read Item.rating.count
                                itemRatingCount = itemViewModel.getRatingCount();
                            }
                        // Registering slot 0 with the field just read, or with null, keeps
                        // onFieldChange listening to the current model's count and stops
                        // notifications from a replaced one.
                        updateRegistration(0, itemRatingCount);


                            if (itemRatingCount != null) {
                                // read Item.rating.count.get()
                                reviewTitleString = itemRatingCount.get();
                            }
                    }
                    // 0xe is the rating bit 0x2 plus the model and full bits. Example: a rating
                    // change sets only 0x2, so 0xe matches, 0xd and 0xc do not, and only setRating
                    // runs.
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (itemViewModel != null) {
                                // read Item.rating
                                itemRating = itemViewModel.getRating();
                            }
                        // Same re-registration as slot 0, applied to the rating observable.
                        updateRegistration(1, itemRating);


                            if (itemRating != null) {
                                // read Item.rating.get()
                                ratingGetRating = itemRating.get();
                            }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0xeL) != 0) {

                // With a null model or rating, setRating receives the default 0.
                this.ratingView.setRating(ratingGetRating);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.titleView, reviewTitleString);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // A null listener here removes any previous click handler from leftLayout.
                this.leftLayout.setOnClickListener(viewModelOnReportClickedAndroidViewViewOnClickListener);
            }
        }
    public static class RatingClickListener implements android.view.View.OnClickListener{
        private ItemInfoTopViewModel item;
        public ViewItemInfoItemTopShopReputationBindingImpl.RatingClickListener withViewModel(ItemInfoTopViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // item is non-null here: this binding attaches the listener only when
            // withViewModel returned this.
            this.item.onReportClicked(view); 
        }
    }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, leaving them unhandled.
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
