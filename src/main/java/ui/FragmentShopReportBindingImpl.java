/*
 * Binds the shop report form to a ReportViewModel: it enables and styles the submit button, shows
 * the selected subject in a TextView, and routes clicks and text edits back to the model.
 * setReport registers the model as observed field 0 and marks it dirty; property-change callbacks
 * then set one bit each through markDirty, and executeBindings reads from the model only what the
 * set bits require. Two reusable click-listener holders carry the current model, and the last
 * attached text watcher is kept so it can be detached before a new one is added. One included
 * shadow layout is a contained binding that is refreshed alongside this one.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.view.widget.TextChangedListener;
import shop3.ShopReportFragment;

public class FragmentShopReportBindingImpl extends ShopReportBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    /**
     * Bound directly from slot 7 at construction; unlike topShadowBinding, it is not passed to
     * setContainedBinding or refreshed by this class.
     */
    private final SimpleFrameBinding includedBinding;
    @NonNull
    private final FrameLayout footerPane;
    private final EmptyBindingBase topShadowBinding;
    /**
     * Cached so that each rebind reuses the same listener object and only swaps the model it
     * points at.
     */
    private FragmentShopReportBindingImpl.ButtonClickListener buttonListener;
    private FragmentShopReportBindingImpl.ViewClickListener viewListener;
    // One bit per bound property that still needs to be rebound
    private long dirtyFlags = -1L;
    /**
     * The watcher currently attached to reasonInput, kept so the next rebind can remove it before
     * adding the model's new one.
     */
    private TextChangedListener boundTextListener;

    public FragmentShopReportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includeLayouts, viewsWithIds));
    }

    private FragmentShopReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the report alone.
        super(bindingComponent, root, 1, (Button)bindings[6], (EditText)bindings[4], (FrameLayout)bindings[9], (RelativeLayout)bindings[2], (TextView)bindings[3]);
        this.submitButton.setTag((Object)null);
        this.reasonInput.setTag((Object)null);
        this.topLayout = (LinearLayout)bindings[0];
        this.topLayout.setTag((Object)null);
        this.bottomLayout = (LinearLayout)bindings[1];
        this.bottomLayout.setTag((Object)null);
        Object oView11 = bindings[7];
        // Slot 7 can come back null from mapBindings, in which case no binding is created.
        this.includedBinding = oView11 != null ? SimpleFrameBinding.bind((View)oView11) : null;
        this.footerPane = (FrameLayout)bindings[5];
        this.footerPane.setTag((Object)null);
        this.topShadowBinding = (EmptyBindingBase)bindings[8];
        this.setContainedBinding(this.topShadowBinding);
        this.contentLayout.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-refresh bit, outside the four property bits 1 to 8, and every mask in
            // executeBindings includes it.
            this.dirtyFlags = 16L;
        }

        this.topShadowBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        if(this.topShadowBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit layout: 1 for _all or a new model, 2 for selectedSubject, 4 for submitEnabled and 8 for
     * buttonBackground; an unknown id returns false, so no rebind is requested.
     */
    private boolean markDirty(ShopReportFragment.ReportViewModel ReportViewModel, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if(fieldId == BR.selectedSubject) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if(fieldId == BR.submitEnabled) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if(fieldId == BR.buttonBackground) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.markDirty((ShopReportFragment.ReportViewModel)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setReport(ShopReportFragment.ReportViewModel Report) {
        // Observes the new model under local id 0 before storing it, so its property changes
        // arrive in onFieldChange case 0.
        this.updateRegistration(0, Report);
        this.report = Report;
        synchronized(this) {
            // Bit 1 is in every mask, so a new model causes all four properties to be reread.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by changes during the rest of this pass
            // stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShopReportFragment.ReportViewModel report = this.report;
        boolean localIsSubmitEnabled = false;
        TextChangedListener textListener = null;
        ButtonClickListener buttonClickListener = null;
        String localReportSelectedSubject = null;
        ViewClickListener viewClickListener = null;
        Drawable ReportButtonBackground = null;
        // Worked case: a submitEnabled change leaves dirtyFlags at 4. Since 4 & 21 is nonzero,
        // isSubmitEnabled is read and applied; 4 & 19, 4 & 17 and 4 & 25 are zero, so the text,
        // listeners and background are left as they are.
        if((31L & dirtyFlags) != 0L) {
            if((dirtyFlags & 19L) != 0L && report != null) {
                localReportSelectedSubject = report.getSelectedSubject();
            }

            if((dirtyFlags & 21L) != 0L && report != null) {
                localIsSubmitEnabled = report.isSubmitEnabled();
            }

            // Listeners depend only on the model object itself, so just bits 1 and 16 refresh
            // them; with a null report they stay null and both click listeners are cleared.
            if((dirtyFlags & 17L) != 0L && report != null) {
                textListener = report.getTextListener();
                buttonClickListener = this.buttonListener;
                if(buttonClickListener == null) {
                    buttonClickListener = new ButtonClickListener();
                    this.buttonListener = buttonClickListener;
                }

                buttonClickListener = buttonClickListener.withItem(report);
                viewClickListener = this.viewListener;
                if(viewClickListener == null) {
                    viewClickListener = new ViewClickListener();
                    this.viewListener = viewClickListener;
                }

                viewClickListener = viewClickListener.withItem(report);
            }

            if((dirtyFlags & 25L) != 0L && report != null) {
                ReportButtonBackground = report.getButtonBackground();
            }
        }

        if((dirtyFlags & 21L) != 0L) {
            this.submitButton.setEnabled(localIsSubmitEnabled);
        }

        if((dirtyFlags & 25L) != 0L) {
            ViewBindingAdapter.setBackground(this.submitButton, ReportButtonBackground);
        }

        if((dirtyFlags & 17L) != 0L) {
            this.submitButton.setOnClickListener(viewClickListener);
            // Removing the previous watcher first keeps reasonInput from collecting one watcher
            // per rebind.
            if(this.boundTextListener != null) {
                this.reasonInput.removeTextChangedListener(this.boundTextListener);
            }

            if(textListener != null) {
                this.reasonInput.addTextChangedListener(textListener);
            }

            this.boundTextListener = textListener;
            this.contentLayout.setOnClickListener(buttonClickListener);
        }

        if((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, localReportSelectedSubject);
        }

        // The included shadow binding runs last, after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(this.topShadowBinding);
    }

    static {
        includeLayouts = new ViewDataBinding.IncludedLayouts(10);
        includeLayouts.setIncludes(5, new String[]{"view_top_shadow"}, new int[]{8}, new int[]{R.layout.view_top_shadow});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pane_footer, 9);
    }

    /**
     * Installed on contentLayout; forwards a click to the model's onSelectSubjectClick.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        private ShopReportFragment.ReportViewModel item;

        public ButtonClickListener() {
        }

        public FragmentShopReportBindingImpl.ButtonClickListener withItem(ShopReportFragment.ReportViewModel item) {
            this.item = item;
            // Returns null for a null model, so the view's click listener is cleared instead of
            // pointing at no model.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onSelectSubjectClick(view);
        }
    }

    /**
     * Installed on submitButton; forwards a click to the model's onSubmitClick.
     */
    public static class ViewClickListener implements View.OnClickListener {
        private ShopReportFragment.ReportViewModel item;

        public ViewClickListener() {
        }

        public FragmentShopReportBindingImpl.ViewClickListener withItem(ShopReportFragment.ReportViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onSubmitClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the report id is accepted; any other id returns false without touching state.
        if (BR.report == variableId) {
            setReport((ShopReportFragment.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
