/*
 * Binds one push setting row by placing the item on its data binding.
 */
package app.pushsettings

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.contents.settings.push_settings.PushSettingItem
import ui.PushSettingsItemBinding

class PushSettingsItemHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<PushSettingsItemBinding>(context, parent, R.layout.view_push_settings_item) {

    fun bind(dataViewModel: PushSettingItem) {
        binding.settings = dataViewModel
        // Applies the binding at once, so a recycled row never shows the previous item's values.
        binding.executePendingBindings()
    }
}
