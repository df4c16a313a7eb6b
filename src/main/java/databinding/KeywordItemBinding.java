/*
 * Wraps keyword_item, whose root is itself the TextView that shows the shop name. rootView and
 * keywordText therefore hold the same view. bind casts the given view to TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;

/**
 * View binding for keyword_item: one row of the shop-name autocomplete, the shop's name.
 */
public final class KeywordItemBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView keywordText;

    private KeywordItemBinding(@NonNull TextView rootView, @NonNull TextView keywordText) {
        this.rootView = rootView;
        this.keywordText = keywordText;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the row is not added to any parent, and the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeywordItemBinding bind(@NonNull View rootView) {
        // The row is the text view itself.
        if (rootView == null) {
            // A null view gets an exception naming rootView instead of failing inside the cast.
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        TextView keywordText = (TextView) rootView;
        return new KeywordItemBinding(keywordText, keywordText);
    }
}
