/*
 * Holds the list of external links read from remote config and turns a tapped link into a Uri. It
 * publishes both as LiveData for the screen and the fragment to observe. The factory builds it
 * around the shared repository.
 */
package `in`.thebase.base.others

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import app.mypage.ExternalLinkViewData
import app.mypage.toLinkViewDataList

class ExternalLinksListViewModel(
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    private val items: MutableLiveData<List<ExternalLinkViewData>> = MutableLiveData()
    val items2: LiveData<List<ExternalLinkViewData>> = items

    private val uri: MutableLiveData<Uri> = MutableLiveData()
    val uri2: LiveData<Uri> = uri

    fun onLinkClicked(viewData: ExternalLinkViewData) {
        // Setting the value dispatches even when the URI is unchanged, so tapping the same link
        // twice emits twice.
        uri.value = Uri.parse(viewData.link)
    }

    fun loadItems() {
        // If the config has no items, the list is set to null rather than left as it was.
        items.value = remoteConfigRepository
            .myPageExternalLinks
            .items
            ?.toLinkViewDataList()
    }

    class ExternalLinksListViewModelFactory(
        private val remoteConfigRepository: RemoteConfigRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExternalLinksListViewModel(remoteConfigRepository) as T
    }
}
