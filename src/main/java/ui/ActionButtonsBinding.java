/*
 * Holds typed references to three buttons and a list view from one data-bound layout, so callers
 * reach these views through final fields instead of looking them up.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Hands the first three arguments unchanged to the data-binding base class, then stores each
     * view once; only subclasses can call it.
     */
    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
    }
}
