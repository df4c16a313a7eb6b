/*
 * Wraps a FrameLayout root and its canceled-label TextView, found once by ID so later code reads
 * the field instead of searching the view tree.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import in.thebase.base.R;

public final class CanceledLabelBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView canceledLabel;

    private CanceledLabelBinding(@NonNull FrameLayout rootView,
            @NonNull TextView canceledLabel) {
        this.rootView = rootView;
        this.canceledLabel = canceledLabel;
    }

    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CanceledLabelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a failed lookup one exit to the error path; a successful lookup
        // returns from inside the block, so the code after it runs only when the view is missing.
        missingId: {
            id = R.id.canceled_label;
            TextView canceledLabel = ViewBindings.findChildViewById(rootView, id);
            if (canceledLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new CanceledLabelBinding((FrameLayout) rootView, canceledLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
