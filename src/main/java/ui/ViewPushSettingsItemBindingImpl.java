/*
 * Binds one push-notification setting row from a PushSettingItem: the title and description text,
 * the switch's checked state and visibility, and a click listener on the root layout. setSettings
 * stores the item, observes it in slot 0 and marks bit 0x1. Later notifications from the item
 * reach onFieldChange, which sets 0x1, 0x2 or 0x4 depending on the property. executeBindings takes
 * and clears the bits under the lock, then runs only the view updates whose mask shares a bit with
 * them. invalidateAll sets bit 0x8, which every mask includes, so it forces a full refresh.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;

import binding.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.contents.settings.push_settings.PushSettingItem;

public class ViewPushSettingsItemBindingImpl extends PushSettingsItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the border view's id to slot 4 of the array that mapBindings fills; the other slots are
     * found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.border, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    private ClickListener mClickListener;

    public ViewPushSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the layout into an array, indexed the way the
        // private constructor below reads it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPushSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed PushSettingItem.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (MaterialSwitch) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // The tags were only needed to locate the views during mapBindings, so they are reset to
        // null once the fields hold the views.
        this.mRoot.setTag(null);
        this.settingSwitch.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled in even before setSettings is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, because bit 0x8
                // alone is caught by every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PushSettingItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a notification from the observed item to a dirty bit: any property (BR._all) sets 0x1,
     * switchOn sets 0x2 and modified sets 0x4. Any other property returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModel(PushSettingItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.switchOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.modified) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettings(PushSettingItem Settings) {
        // Moves the observation in slot 0 to the new item, so notifications from the previous item
        // no longer mark this row dirty.
        updateRegistration(0, Settings);
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set while the views are
            // being updated are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int switchVisibility = 0;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int descriptionVisibility = 0;
        PushSettingItem settings = this.settings;
        java.lang.String settingsGetDescription = null;
        boolean settingsIsSwitchOn = false;
        java.lang.String settingsGetTitle = null;
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0x9 is the settings bit or the invalidate-all bit, so a new item or a full
                // refresh re-reads the title, the description and the click listener.
                if ((dirtyFlags & 0x9L) != 0) {



                        // With a null item the texts stay null and the listener stays null, so the
                        // root gets no click handler.
                        if(settings != null) {
                            // read settings.getTitle()
                            settingsGetTitle = settings.getTitle();
                            // read settings.getDescription()
                            settingsGetDescription = settings.getDescription();
                            // A single ClickListener is created lazily and reused across rebinds;
                            // only its model is swapped.
                            viewModelOnClickAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).setModel(settings);
                        }

                        // read settings.getDescription() == null
                        boolean descriptionMissing = settingsGetDescription == null;
                    if((dirtyFlags & 0x9L) != 0) {
                        dirtyFlags |= descriptionMissing ? 0x80L : 0x40L;
                    }

                    // Example: a null description gives GONE, so the text view that shows it takes
                    // no space.
                    descriptionVisibility = descriptionMissing ? View.GONE : View.VISIBLE;
                }
                // Mask 0xb adds the switchOn bit. A switchOn notification (0x2) re-reads only the
                // checked state, because 0x2 shares no bit with 0x9 or 0xd.
                if ((dirtyFlags & 0xbL) != 0) {

                    if(settings != null) {
                        // read settings.isSwitchOn()
                        settingsIsSwitchOn = settings.isSwitchOn();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        // read settings.isModified()
                        boolean settingsIsModified = (settings != null) ? settings.isModified() : false;
                    if((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= settingsIsModified ? 0x20L : 0x10L;
                    }

                    switchVisibility = settingsIsModified ? View.VISIBLE : View.GONE;
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.mRoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // firstText shows the description and secondText shows the title.
            TextViewBindingAdapter.setText(this.firstText, settingsGetDescription);
            this.firstText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.secondText, settingsGetTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingSwitch, settingsIsSwitchOn);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.settingSwitch.setVisibility(switchVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private PushSettingItem viewModel;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public ClickListener setModel(PushSettingItem viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the settings variable is accepted; any other id returns false without changing
        // state.
        if (BR.settings == variableId) {
            setSettings((PushSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
