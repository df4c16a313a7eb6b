/*
 * Adapter for the followed-shop list that adds one row type on top of BaseItemAdapter. Items whose
 * view type matches TorsaLorListItem.viewType get a TorsaLorViewHolder built with both navigators
 * passed in here. Every other type falls through to the base class for creation and binding.
 */
package action;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.navigation.AppNavigator;

public class TorsaLorAdapter extends BaseItemAdapter {

    private final AppNavigator navigator;
    private final app.navigation3.AppNavigator shopNavigator;

    public TorsaLorAdapter(@NonNull FragmentContext context, @NonNull AppNavigator navigator, @NonNull app.navigation3.AppNavigator shopNavigator) {
        super(context);
        this.navigator = navigator;
        this.shopNavigator = shopNavigator;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast holds only because createItemViewHolder returns a TorsaLorViewHolder for this
        // same view type; the base bind still runs afterwards for every row.
        if (getItemViewType(position) == TorsaLorListItem.viewType) {
            ((TorsaLorViewHolder) holder).bind(
                    (TorsaLorListItem) getItem(position));
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        if (viewType == TorsaLorListItem.viewType) {
            return TorsaLorViewHolder.create(fragmentContext, parent, navigator, shopNavigator);
        } else {
            return super.createItemViewHolder(parent, viewType);
        }
    }

}
