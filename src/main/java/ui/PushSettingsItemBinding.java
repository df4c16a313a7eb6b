/*
 * Holds a view, a Material switch and two text views from a settings row, plus the push setting
 * item bound to them. setSettings is implemented by a subclass. getSettings returns the stored
 * field, which is null until it is assigned.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import in.thebase.base.contents.settings.push_settings.PushSettingItem;

public abstract class PushSettingsItemBinding extends ViewDataBinding
{
    @NonNull
    public final View view;
    @NonNull
    public final MaterialSwitch settingSwitch;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    protected PushSettingItem settings;

    /**
     * Two parameters share the TextView type, so swapping firstText and secondText would compile
     * but bind the wrong views.
     */
    protected PushSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, MaterialSwitch settingSwitch, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.settingSwitch = settingSwitch;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setSettings(PushSettingItem settings);

    public PushSettingItem getSettings() {
        return settings;
    }
}
