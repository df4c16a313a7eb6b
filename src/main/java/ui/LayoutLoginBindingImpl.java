/*
 * Binds a ScrollView screen with a title, a subtitle and a button to an InquiryChoiceViewModel set
 * as the filter variable. setFilter registers the model as observed field 0, sets bit 0x1 and
 * requests a rebind. Later BR._all reports set 0x1, BR.visible reports set 0x2, and invalidateAll
 * sets 0x4. executeBindings clears the flags under the lock, updates visibility for any of the
 * three bits, and rewrites texts and the click handler only for 0x1 or 0x4, so a visibility-only
 * change leaves the texts alone.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import adapters.ImageBinder;
import app.inquiry.ui.InquiryChoiceViewModel;
import binding.BR;

public class LayoutLoginBindingImpl extends FilterBinding {

    /**
     * The handler is created on the first bind with a non-null model and reused, and bind swaps in
     * the current model.
     */
    private ButtonClickHandler clickHandler;
    // Binding root view
    @NonNull
    private final ScrollView scrollView;
    @NonNull private final TextView titleText;
    @NonNull private final TextView subtitleText;
    @NonNull private final AppCompatButton actionButton;
    /**
     * -1 marks every bit, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    public LayoutLoginBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the bindings array, whose slots 0 to 3 the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private boolean onModelChange(InquiryChoiceViewModel flag, int fieldId) {
        // BR._all means any property may have changed, so it sets 0x1, which also refreshes texts
        // and the listener; BR.visible sets only 0x2, which touches just visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(0 != dirtyFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. Both masks in executeBindings, 0x7 and 0x5, include it,
            // so every view is rewritten.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelChange((InquiryChoiceViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFilter(InquiryChoiceViewModel Filter) {
        // Registering before storing the field routes the model's change reports through
        // onFieldChange slot 0 into onModelChange.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidViewViewVISIBLEViewMODEL = false;
        int androidViewViewVISIBLEViewMODEL1 = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewMODEL1 = null;
        int viewModelGetText_1ResViewMODEL1 = 0;
        int viewModelGetText_2ResViewMODEL1 = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.inquiry.ui.InquiryChoiceViewModel viewModel = this.filter;
        if ((dirtyFlags & 0x7) != 0) {
            if ((dirtyFlags & 0x5) != 0) {
                // With a null model the resource ids stay 0 and the listener stays null, so
                // ImageBinder.setTextFromResource gets 0 for both texts.
                if (viewModel != null) {
                    viewModelGetText_2ResViewMODEL1 = viewModel.getText2Res();
                    viewModelGetText_1ResViewMODEL1 = viewModel.getText1Res();
                    androidViewViewOnClickListenerViewMODEL1 = (((clickHandler == null) ? (clickHandler = new ButtonClickHandler()) : clickHandler).bind(viewModel));
                }
            }
            if (viewModel != null) {
                androidViewViewVISIBLEViewMODEL = viewModel.isVisible();
            }
            if((dirtyFlags & 0x7) != 0) {
                if(androidViewViewVISIBLEViewMODEL) {
                    dirtyFlags |= 0x10;
                }
                else {
                    dirtyFlags |= 0x8;
                }
            }

            // True maps to View.VISIBLE and anything else to GONE, so a null model hides the whole
            // scroll view. After only a BR.visible change the flags are 0x2: 0x2 & 0x7 is nonzero,
            // so visibility is set, while 0x2 & 0x5 is zero, so the texts are skipped.
            androidViewViewVISIBLEViewMODEL1 = ((androidViewViewVISIBLEViewMODEL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.scrollView.setVisibility(androidViewViewVISIBLEViewMODEL1);
        }
        if ((dirtyFlags & 0x5) != 0) {
            ImageBinder.setTextFromResource(this.titleText, viewModelGetText_1ResViewMODEL1);
            ImageBinder.setTextFromResource(this.subtitleText, viewModelGetText_2ResViewMODEL1);
            this.actionButton.setOnClickListener(androidViewViewOnClickListenerViewMODEL1);
        }
    }

    public static class ButtonClickHandler implements android.view.View.OnClickListener{
        private InquiryChoiceViewModel model;
        public ButtonClickHandler bind(InquiryChoiceViewModel model){
            this.model = model;
            // Returning null for a null model leaves the button with no listener, so onClick never
            // runs with a null model.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onClick(arg0);
        }
    }

    private LayoutLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,root,1
            );
        // Slots 0 to 3 match the array size given in the public constructor, and each cast must
        // match the view's real type or construction throws ClassCastException.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);

        setRootTag(root);
        // Setting 0x4 here makes the first pass write every view even if setFilter is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.filter is accepted, and other ids return false.
        if (BR.filter == variableId) {
            setFilter((InquiryChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
