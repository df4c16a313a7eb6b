package app.inject.members

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.thebase.base.models.SettingsData

/**
 * Keeps the settings rows across view recreation; the fragment fills them once.
 */
class SettingsViewModel : ViewModel() {
    val settings = MutableLiveData<List<SettingsData>>()
}
