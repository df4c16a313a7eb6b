/*
 * Displays an OldItemRow's item through a data-bound card layout. It offers a public constructor
 * for callers that already hold an inflated view and a factory that inflates one.
 */
package app.belrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.decoration.BaseViewHolder;
import app.shop.items.OldItemRow;

import ui.ItemCardBinding2;

public class DataBindingHolder extends BaseViewHolder<OldItemRow> {
    private ItemCardBinding2 binding;

    public DataBindingHolder(Context context, View itemView) {
        super(context, itemView);
        // Fetches the binding for the given root view. When create is used, this is the
        // ItemCardBinding2 that was inflated there.
        binding = DataBindingUtil.bind(itemView);
    }

    public static DataBindingHolder create(Context context, ViewGroup data) {
        ItemCardBinding2 b = ItemCardBinding2.inflate(LayoutInflater.from(context), data, false);

        return new DataBindingHolder(context, b.getRoot());
    }

    public void bind(OldItemRow item) {
        binding.setItem(item.getItem());
        binding.executePendingBindings();
    }
}
