package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import `in`.thebase.base.models.SettingsData

/**
 * The rows of the settings lists: each row shows its title; a row that is not clickable is
 * disabled. The list is copied, so clear and addAll can change it.
 */
class SettingsAdapter(context: Context, items: List<SettingsData>) :
    ArrayAdapter<SettingsData>(context, android.R.layout.simple_list_item_1, items.toMutableList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.title
        return view
    }

    override fun isEnabled(position: Int): Boolean = getItem(position)?.isClickable ?: false
}
