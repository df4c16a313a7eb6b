/*
 * Base RecyclerView adapter over a private list of RecyclerDataBase items, where each item's
 * viewType chooses the holder. Vertical and horizontal empty-data items get dedicated holders and
 * are bound here; every other type gets a DefaultViewHolder and is left unbound. Each mutator
 * changes the list first and then fires the matching fine-grained notify call only when
 * notifyChanges is on. That flag starts off, so callers either enable it with setNotifyChanges or
 * refresh the view themselves.
 */
package app.ui.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.AppLog

abstract class RecyclerDataAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<RecyclerDataBase> = ArrayList()
    /**
     * False by default; while false, list edits are silent and the RecyclerView does not learn of
     * them until something notifies it.
     */
    private var notifyChanges = false

    // ----------------------------
    // ViewHolder
    // ----------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerEmptyVerticalData.viewType -> EmptyVerticalViewHolder(context, parent)
            RecyclerEmptyHorizontalData.viewType -> EmptyHorizontalViewHolder(context, parent)
            else -> DefaultViewHolder(context, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than the two empty-data types are not bound here.
        when (getItemViewType(position)) {
            RecyclerEmptyVerticalData.viewType -> (holder as EmptyVerticalViewHolder).bind(getItemAt(position) as RecyclerEmptyVerticalData)
            RecyclerEmptyHorizontalData.viewType -> (holder as EmptyHorizontalViewHolder).bind(getItemAt(position) as RecyclerEmptyHorizontalData)
        }
    }

    // ----------------------------
    // Adapter
    // ----------------------------
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItemAt(position).viewType
    }

    // ----------------------------
    // Public
    // ----------------------------

    fun removeItem(index: Int) {
        items.removeAt(index)
        if (notifyChanges) {
            notifyItemRemoved(index)
        }
    }

    fun clearItems() {
        items.clear()
        if (notifyChanges) {
            notifyDataSetChanged()
        }
    }

    fun addItems(elements: Collection<RecyclerDataBase>) {
        // Empty input is logged and skipped, so no zero-length range insert is reported.
        if (elements.isEmpty()) {
            AppLog.logVerbose("add all elements is empty")
            return
        }

        // The new range starts at the old size, so 3 items plus 2 new ones gives
        // notifyItemRangeInserted(3, 2).
        val position = items.size
        this.items.addAll(elements)

        if (notifyChanges) {
            notifyItemRangeInserted(position, elements.size)
        }
    }

    fun insertItems(index: Int, elements: Collection<RecyclerDataBase>) {
        if (elements.isEmpty()) {
            AppLog.logVerbose("add all elements is empty")
            return
        }

        // index may equal the current size to append; an index outside 0..size throws
        // IndexOutOfBoundsException before any notify.
        this.items.addAll(index, elements)

        if (notifyChanges) {
            notifyItemRangeInserted(index, elements.size)
        }
    }

    fun addItem(element: RecyclerDataBase) {
        this.items.add(element)

        if (notifyChanges) {
            // After the add, lastIndex is the new item's position.
            notifyItemInserted(items.lastIndex)
        }
    }

    fun insertItem(index: Int, element: RecyclerDataBase) {
        this.items.add(index, element)

        if (notifyChanges) {
            notifyItemInserted(index)
        }
    }

    fun setItem(index: Int, element: RecyclerDataBase) {
        // Replaces in place, so index must already exist; notifyItemChanged rebinds only that row.
        this.items[index] = element

        if (notifyChanges) {
            notifyItemChanged(index)
        }
    }

    // ----------------------------
    // Getter
    // ----------------------------
    fun getContext(): Context {
        return context
    }

    fun getItems(): ArrayList<RecyclerDataBase> {
        // Returns the backing list itself, so edits made through it skip the notifyChanges
        // handling.
        return items as ArrayList<RecyclerDataBase>
    }

    fun getItem(index: Int): RecyclerDataBase {
        return items[index]
    }

    fun getFirstItem(): RecyclerDataBase {
        // Throws when the list is empty.
        return getItem(0)
    }

    fun getItemAt(position: Int): RecyclerDataBase {
        // Same lookup as getItem; both throw for an index outside the list.
        return items[position]
    }

    // ----------------------------
    // Setter
    // ----------------------------
    fun setNotifyChanges(notifyChanges: Boolean) {
        this.notifyChanges = notifyChanges
    }
}
