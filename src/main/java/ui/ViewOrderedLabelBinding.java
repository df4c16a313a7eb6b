/*
 * Plain view binding, not data binding, that wraps an inflated FrameLayout and its ordered_label
 * TextView; bind either returns the wrapper or throws with the name of the missing id.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;

public final class ViewOrderedLabelBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orderedLabel;

  private ViewOrderedLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView orderedLabel) {
    this.rootView = rootView;
    this.orderedLabel = orderedLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderedLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break past the return to the error path, with id
    // still in scope for the message.
    missingId: {
      id = R.id.ordered_label;
      TextView orderedLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderedLabel == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws.
      return new ViewOrderedLabelBinding((FrameLayout) rootView, orderedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
