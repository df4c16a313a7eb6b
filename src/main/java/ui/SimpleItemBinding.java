/*
 * Base binding with no view references that holds only a MessageSpaceViewModel. Subclasses set it
 * through setViewModel, and getViewModel returns it, null until one has been assigned.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.message.MessageSpaceViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {

    protected MessageSpaceViewModel viewModel;

    public abstract void setViewModel(@Nullable MessageSpaceViewModel viewModel);

    public MessageSpaceViewModel getViewModel() {
        return viewModel;
    }

    protected SimpleItemBinding(Object lifecycle, View root, int localFieldCount) {
        super(lifecycle, root, localFieldCount);
    }

}
