/*
 * Binds the title string of a PushTitleItem to a single TextView inside a FrameLayout root.
 * setViewModel observes the item under local id 0, stores it, sets dirty bit 0x1 and requests a
 * rebind, and a whole-object change on that item also sets 0x1 through onChangePushSettings.
 * invalidateAll sets 0x2 instead. executeBindings takes and clears the flags under the lock, then
 * rereads getTitle() and writes it to the label when either bit is set. setVariable routes
 * BR.viewModel to setViewModel and rejects any other id.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.contents.settings.push_settings.PushTitleItem;

/**
 * Binds a PushTitleItem's title to a single label. No view is mapped by id, so sViewsWithIds is
 * null and both slots, 0 and 1, are cast in the constructor.
 */
public class ViewPushSettingsTitleBindingImpl extends PushSettingsItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootFrame;@NonNull
    private final TextView labelText;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public ViewPushSettingsTitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are filled by walking root's views, with no includes and no id lookups:
        // slot 0 is the frame and slot 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPushSettingsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the PushTitleItem, which is id 0 in G.
        super(bindingComponent, root, 1
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // The label is kept in this class, because the superclass constructor receives only the
        // component, the root and the local field count.
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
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
            // 0x2 marks the first pass. Mask 0x3 in p covers it together with the item bit 0x1.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePushSettings((PushTitleItem) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangePushSettings(PushTitleItem PushSettings, int fieldId) {
        // Only a whole-object notification marks the item dirty. Any specific field id returns
        // false.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(PushTitleItem PushSettings) {
        // Registration comes first, so changes on the new item reach onChangePushSettings. Passing
        // null drops the observer from id 0.
        updateRegistration(0, PushSettings);
        this.viewModel = PushSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives while the
        // views are being written then sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PushTitleItem PushSettings = this.viewModel;
        java.lang.String LabelText = null;


        // With no item set, setText receives null.
        if ((DirtyFlags & 0x3L) != 0) {

                        if (PushSettings != null) {
                            LabelText = PushSettings.getTitle();
                        }
        }
        if ((DirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel only bit 0x1 is set, and 0x1 & 0x3 is nonzero, so the
            // label is rewritten. A pass with flags 0 writes nothing.
            TextViewBindingAdapter.setText(this.labelText, LabelText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without touching the stored item.
        if (BR.viewModel == variableId) {
            setViewModel((PushTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
