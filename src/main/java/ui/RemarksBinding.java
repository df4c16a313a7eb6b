/*
 * Wraps a remarks layout whose single exposed view is remarksText; unlike the date binding it
 * declares no bound variable or setter. inflate passes the default binding component to
 * inflateInternal, which inflates the remarks layout resource.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class RemarksBinding extends ViewDataBinding {

    @NonNull
    public final TextView remarksText;

  protected RemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remarksText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarksText = remarksText;
  }
    @NonNull
    public static RemarksBinding inflate(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RemarksBinding inflateInternal(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true and viewGroup is non-null, the inflated view is added to
        // viewGroup; when viewGroup is null, the view is inflated without parent layout params.
        return (RemarksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_remarks, viewGroup, attachToRoot, bindingComponent);    }

}
