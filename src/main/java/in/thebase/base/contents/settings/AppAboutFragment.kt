/*
 * Shows the about list and sends taps on its rows to the navigator. onCreateView inflates the
 * binding, then injects dependencies, attaches the click listener and observes the view model's
 * settings. If the stored list is null or empty, it builds three text items plus a version item.
 * Each list the view model emits becomes a new SettingsAdapter. Taps pass through a clickable
 * check and are then dispatched by the item's string resource id.
 */
package `in`.thebase.base.contents.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.inject.members.SettingsViewModel
import app.navigation3.AppNavigator
import kotlin.collections.isNullOrEmpty
import config.EnvironmentConfig
import `in`.thebase.base.R
import `in`.thebase.base.models.SettingsData
import `in`.thebase.base.view.fragment.BaseFragment
import adapter.SettingsAdapter
import ui.ListBinding
import javax.inject.Inject

class AppAboutFragment : BaseFragment(), AdapterView.OnItemClickListener {

    /**
     * Set by injectSettingsFragment in setupObservers and used only in onItemClick.
     */
    @Inject lateinit var navigation: AppNavigator
    @Inject lateinit var baseBuildConfig: EnvironmentConfig

    private val viewModel: SettingsViewModel by viewModels()
    private lateinit var binding: ListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_about, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        setupObservers()
    }

    private fun setupObservers() {
        // Injection must come first, because buildSettingsItems below reads the lateinit
        // baseBuildConfig, which would throw if still unset.
        component.injectSettingsFragment(this)

        binding.listView.onItemClickListener = this
        viewModel.settings.observe(viewLifecycleOwner, Observer {
            updateList(it)
        })
        // The view model outlives the view, so a rebuilt view reuses the stored list, which the
        // observer above redraws. Only a null or empty list is rebuilt, and that assignment fires
        // the observer.
        if(viewModel.settings.value.isNullOrEmpty())
            viewModel.settings.value = buildSettingsItems()
    }

    private fun updateList(settings: List<SettingsData>) {
        binding.listView.adapter = SettingsAdapter(requireContext(), settings)
    }

    private fun buildSettingsItems(): List<SettingsData> {
        val items = mutableListOf<SettingsData>()

        items.add(createDataItem(R.string.app_about_terms))
        items.add(createDataItem(R.string.app_about_privacy))
        items.add(createDataItem(R.string.app_about_OSS))
        items.add(createVersionItem())

        return items
    }

    /**
     * The string resource id also serves as the key that onItemClick switches on.
     */
    private fun createDataItem(resId: Int) =
        SettingsData(getString(resId), resId)

    private fun createVersionItem(): SettingsData {
        // Formats the version text with baseBuildConfig.trackingId and passes false as a third
        // argument, which the data items leave out.
        val aboutText = getString(R.string.app_about_version, baseBuildConfig.trackingId)
        return SettingsData(aboutText, R.string.app_about_version, false)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null or non-ListView source ends the tap before the cast.
        if(adapterView !is ListView) return
        val settingsData = adapterView.getItemAtPosition(position) as SettingsData
        // Items whose isClickable is false are ignored.
        if(!settingsData.isClickable) return

        // A fragment detached from its context stops here before navigating.
        val context = context ?: return
        // Any id other than the three listed, including the version item's id, falls through with
        // no action.
        when(settingsData.resId) {
            R.string.app_about_terms -> navigation.openQrCode(context)
            R.string.app_about_privacy -> navigation.openBillingHistory(context)
            R.string.app_about_OSS -> navigation.openMyShop(context)
        }
    }

    companion object {

        fun newInstance() = AppAboutFragment()
    }
}
