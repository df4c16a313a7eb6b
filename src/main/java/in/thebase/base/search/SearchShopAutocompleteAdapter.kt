/*
 * Shows autocomplete suggestions as a RecyclerView list of keyword rows. When a row is tapped, it
 * passes that row's id to the ItemClickListener given at construction, which the fragment
 * implements.
 */
package `in`.thebase.base.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import autocomplete.AutocompleteItem
import databinding.KeywordItemBinding

class SearchShopAutocompleteAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<SearchShopAutocompleteAdapter.KeywordViewHolder>() {

    private val items = mutableListOf<AutocompleteItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = KeywordItemBinding.inflate(LayoutInflater.from(parent.context))
        return KeywordViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given elements into the adapter's own list, so later changes to dataList don't
     * show, then redraws every row; an empty list clears the display.
     */
    fun updateItems(dataList: List<AutocompleteItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(id: String)
    }

    class KeywordViewHolder(
        private val binding: KeywordItemBinding,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AutocompleteItem) {
            binding.keywordText.text = data.name
            // Set again on every bind, so a recycled holder reports the id of the item it shows
            // now, not the one it showed before.
            binding.root.setOnClickListener {
                listener.onItemClick(data.id)
            }
        }
    }
}
