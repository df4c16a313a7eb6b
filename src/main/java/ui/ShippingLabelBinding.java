/*
 * View binding for a shipping-label layout whose root is a FrameLayout. bind looks up the label
 * TextView by id under the given view, wraps both, and fails at once if the child is missing.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import androidx.viewbinding.ViewBindings;

public final class ShippingLabelBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView shippingLabel;

    private ShippingLabelBinding(@NonNull FrameLayout root, @NonNull TextView shippingLabel) {
        this.root = root;
        this.shippingLabel = shippingLabel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShippingLabelBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets the not-found case jump past the return to a single error path
        // that reports the id by resource name. On success the method returns from inside the
        // block.
        missingId: {
            id = R.id.shipping_label;
            TextView shippingLabel = ViewBindings.findChildViewById(view, id);
            if (shippingLabel == null) {
                break missingId;
            }

            return new ShippingLabelBinding((FrameLayout) view, shippingLabel);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
