/*
 * Holds typed references to the views of fragment_search_shop_autocomplete: its FrameLayout root,
 * the view shown while no keyword is typed, and the shop list. inflate builds the layout and
 * passes it to bind. bind looks up both child ids and, if one is absent, throws with the resource
 * name of the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.thebase.base.R;

/**
 * View binding for fragment_search_shop_autocomplete: the list of matching shops and the area shown
 * while no keyword has been typed.
 */
public final class FragmentSearchShopAutocompleteBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View noKeywordArea;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSearchShopAutocompleteBinding(@NonNull FrameLayout rootView,
            @NonNull View noKeywordArea, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noKeywordArea = noKeywordArea;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchShopAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // bind needs that root. Attaching is done by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_shop_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchShopAutocompleteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view that was not
        // found. One error path then serves both views.
        missingId: {
            id = R.id.no_keyword_area;
            View noKeywordArea = ViewBindings.findChildViewById(rootView, id);
            if (noKeywordArea == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new FragmentSearchShopAutocompleteBinding((FrameLayout) rootView, noKeywordArea,
                    recyclerView);
        }
        // The failing id is turned into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
