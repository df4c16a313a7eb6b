/*
 * Reads the external links screen label from remote config and exposes it as LiveData for the
 * activity's toolbar title.
 */
package `in`.thebase.base.others

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.thebase.base.infra.repository.RemoteConfigRepository

internal class ExternalLinksViewModel(
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {
    private val label: MutableLiveData<String> = MutableLiveData()
    val label2: LiveData<String> = label

    fun loadLabel() {
        // A missing label returns early, so any earlier value stays and observers are not
        // notified.
        val label = remoteConfigRepository.myPageExternalLinks.label ?: return
        this.label.value = label
    }

    class ExternalLinksViewModelFactory(
        private val remoteConfigRepository: RemoteConfigRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExternalLinksViewModel(remoteConfigRepository) as T
    }
}
