/*
 * Plain view binding, with no data variables, for a layout whose root is a FrameLayout holding one
 * TextView; bind looks the label up by its id and wraps both views.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.thebase.base.R;

public final class DispatchedLabelBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dispatchedLabel;

  private DispatchedLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dispatchedLabel) {
    this.rootView = rootView;
    this.dispatchedLabel = dispatchedLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchedLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, while success
    // returns from inside the block.
    missingId: {
      id = R.id.dispatched_label;
      TextView dispatchedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dispatchedLabel == null) {
        break missingId;
      }

      // The cast assumes the given root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DispatchedLabelBinding((FrameLayout) rootView, dispatchedLabel);
    }
    // id still holds the looked-up resource id, so the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
