/*
 * Inflates the view_navigate_item layout into the given parent without attaching it, and keeps a
 * data binding of that view, which the adapter in ScrollNavigateView fills with a NavItem on each
 * bind.
 */
package in.thebase.base.view.widget.scroll_navigate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

import ui.ViewNavigateItemBinding;

public class NavigateItemViewHolder extends RecyclerView.ViewHolder {

    ViewNavigateItemBinding binding;

    public NavigateItemViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.view_navigate_item, viewGroup, false));
        binding = DataBindingUtil.bind(itemView);
    }
}
