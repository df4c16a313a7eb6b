/*
 * Binds one category suggestion row: a title and subtitle taken from the item, plus a click
 * handler on the row that forwards taps to the item's onTapCategory. setViewModel registers the
 * item as observed slot 0, so its property changes come back through onFieldChange and onChangeRow
 * as dirty bits. executeBindings then snapshots those bits, reads the keyword and category name
 * from the item, and touches only the views whose mask matches. The bits are 0x1 for the item
 * itself or all its properties, 0x2 for tapProduct, 0x4 for keyword and 0x8 for a full rebind.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search2.CategorySuggestItem;
import in.thebase.base.R;

public class ViewSearchAutocompCategoryItemBindingImpl extends ImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, and it lands in slot 4 of the five-slot array for the
        // superclass. Slots 0 to 3 are the row views cast in the constructor.
        sViewsWithIds.put(R.id.img_icon, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;@NonNull
    private final RelativeLayout clickRow;@NonNull
    private final TextView titleText;@NonNull
    private final TextView subtitleText;private ViewSearchAutocompCategoryItemBindingImpl.RowClickListener clickHandler;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public ViewSearchAutocompCategoryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSearchAutocompCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // that setViewModel uses.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickRow = (RelativeLayout) bindings[1];
        this.clickRow.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in every mask in p (0x9, 0xf, 0xd), so the first pass sets every view.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeRow((CategorySuggestItem) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeRow(CategorySuggestItem Row, int fieldId) {
        // Each recognised property sets its own bit and returns true. Any other field id returns
        // false and schedules nothing.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.tapProduct) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.keyword) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(CategorySuggestItem Row) {
        // Re-pointing slot 0 moves observation to the new row, so changes on the replaced row no
        // longer mark this binding dirty.
        updateRegistration(0, Row);
        this.viewModel = Row;
        synchronized(this) {
            // Bit 0x1 lies in all three masks, so a new row rebinds the listener, the title and
            // the subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        synchronized(this) {
            DirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock lets changes that arrive during this pass set
            // fresh bits and trigger another pass.
            this.mDirtyFlags = 0;
        }
        CategorySuggestItem Row = this.viewModel;
        java.lang.String SubtitleText = null;
        ViewSearchAutocompCategoryItemBindingImpl.RowClickListener TapProductCallback = null;
        java.lang.String Suggest = null;
        java.lang.String SubtitleText1 = null;


        if ((DirtyFlags & 0xfL) != 0) {


                // Mask 0xd leaves out tapProduct (0x2). For example, a keyword change (0x4) gives
                // 0x4 & 0xd = 0x4, so the subtitle is reread, while a tapProduct change alone
                // gives 0 and skips it.
                if (((DirtyFlags & 0xdL) != 0)) {

                        if (Row != null) {
                            SubtitleText1 = Row.getCategoryName();
                        }
                        SubtitleText = SubtitleText1;
                }

                // Mask 0x9 covers only a new row or a full rebind, so keyword or tapProduct
                // changes keep the attached listener. A single listener object is reused and
                // handed the current row. If the row is null, the callback stays null and the
                // row's click listener is set to null.
                if (((DirtyFlags & 0x9L) != 0) && Row != null) {
                        if(this.clickHandler == null) {
                            this.clickHandler = new ViewSearchAutocompCategoryItemBindingImpl.RowClickListener();
                        }
                        TapProductCallback = this.clickHandler.setValue(Row);
                }

                // The title uses the full mask 0xf, so any bit, even tapProduct alone, rereads the
                // keyword.
                if (((DirtyFlags & 0xfL) != 0)) {
                        if (Row != null) {
                            Suggest = Row.getKeyword();
                        }
                }
        }
        if ((DirtyFlags & 0x9L) != 0) {
            this.clickRow.setOnClickListener(TapProductCallback);
        }
        if ((DirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Suggest);
        }
        if ((DirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, SubtitleText);
        }
    }
    public static class RowClickListener implements android.view.View.OnClickListener{
        private CategorySuggestItem value;
        // Returns null when no item is given, so that no listener gets attached
        public RowClickListener setValue(CategorySuggestItem value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // setValue is called only after the row has been null-checked, so a click forwards to
            // the latest row handed over.
            this.value.onTapCategory(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Returns true only for the viewModel id. The value is cast to CategorySuggestItem, so
            // a variable of another type throws ClassCastException.
            setViewModel((CategorySuggestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
