/*
 * Binds a push settings section title by placing the item on its data binding.
 */
package app.pushsettings

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.contents.settings.push_settings.PushTitleItem
import ui.PushSettingsItemBinding2

class PushSettingsTitleHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<PushSettingsItemBinding2>(context, parent, R.layout.view_push_settings_title) {

    fun bind(dataViewModel: PushTitleItem) {
        binding.viewModel = dataViewModel
        // Applies the binding immediately, so a recycled title never keeps the previous item's
        // text.
        binding.executePendingBindings()
    }
}
