/*
 * Holds typed references to a confirm button, three linear panels and a nested toolbar binding,
 * plus a protected ItemInfoTopViewModel slot. A subclass passes every view once through the
 * constructor, and callers then read the final fields instead of looking views up.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout centerPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageTextPairBinding toolbarInclude;
    protected ItemInfoTopViewModel viewModel;
    /**
     * Parameter order differs from field order and each value is assigned by name, so a caller
     * must pass views in exactly this sequence; the three LinearLayouts share a type, so a swap
     * would still compile.
     */
    protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , ImageTextPairBinding toolbarInclude
        , LinearLayout leftPanel
        , LinearLayout centerPanel
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.toolbarInclude = toolbarInclude;


        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }
}
