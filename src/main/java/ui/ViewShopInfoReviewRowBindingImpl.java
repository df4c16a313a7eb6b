/*
 * Fills one review-summary row from a ShopInfoModel: three text views show its genre, genre id and
 * review count, and the row's root view forwards clicks to the model's onClick. Each property has
 * its own dirty bit, set by setViewModel or by property notifications from the observed model, so
 * executeBindings reads and writes only the values whose bits are present.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shop3.ShopInfoModel;

public class ViewShopInfoReviewRowBindingImpl extends SummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    // variables
    private ViewClickHandler clickHandlerGenreSourceShopInfoModel;

    /**
     * 0x1 marks the model, 0x2 genreId, 0x4 reviewCount, 0x8 genre and 0x10 a full rebind;
     * starting at all bits set leaves a pass pending until invalidateAll runs.
     */
    private long dirtyFlags = -1;
    public ViewShopInfoReviewRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views: index 0 is the row's root layout, indexes 1 to 3 the text views handed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ViewShopInfoReviewRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopInfoModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to its own bit; ids other than these four are ignored and return
     * false.
     */
    private boolean onChangeViewModel(ShopInfoModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.genreId) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.reviewCount) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.genre) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShopInfoModel ViewModel) {
        // Moves slot 0 to the new model so its property notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopInfoModel ViewModel = this.viewModel;
        String ViewModelReviewCount = null;
        String ViewModelGenreId = null;
        String viewModelGenre = null;
        ViewClickHandler viewModelOnClick = null;


        // 0x1f is the union of all input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The click listener depends only on the model itself (0x1) or a full rebind (0x10),
            // not on any single property.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel::onClick(ViewModel)
                        viewModelOnClick = ((clickHandlerGenreSourceShopInfoModel == null) ? (clickHandlerGenreSourceShopInfoModel = new ViewClickHandler()) : clickHandlerGenreSourceShopInfoModel)
                        .bind(ViewModel);
                    }
            }
            // Worked case: a reviewCount notification sets 0x4; of the masks here only 0x15
            // contains it, so getReviewCount is read and thirdText updated while the other views
            // and the listener stay untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel::reviewCount
                        ViewModelReviewCount = ViewModel.getReviewCount();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel::genreId
                        ViewModelGenreId = ViewModel.getGenreId();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel::genre
                        viewModelGenre = ViewModel.getGenre();
                    }
            }
        }
        // With a null model every value stays null: the texts are set to null and the click
        // listener is removed.
        if ((dirtyFlags & 0x11L) != 0) {

            this.container.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelGenre);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, ViewModelGenreId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, ViewModelReviewCount);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickHandler implements android.view.View.OnClickListener{
        private ShopInfoModel value;
        /**
         * Returning null for a null model lets the caller clear the row's click listener instead
         * of installing one with no target.
         */
        public ViewClickHandler bind(ShopInfoModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShopInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
