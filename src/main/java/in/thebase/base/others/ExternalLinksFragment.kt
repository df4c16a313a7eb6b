/*
 * Shows a Compose list of external links and opens whichever link the user taps. Taps go into
 * ExternalLinksListViewModel as a Uri in LiveData. The fragment observes that Uri, opens it
 * through the navigator and sends an analytics event. Injection happens in onCreate, before
 * onCreateView first touches viewModel, so the lazy factory already has its repository.
 */
package `in`.thebase.base.others

import activity.ActivityModule
import activity.ComponentProvider
import app.analytics3.ExternalLinkEvent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import javax.inject.Inject
import app.mypage.MyPageLinksScreen
import app.navigation3.AppNavigator

class ExternalLinksFragment : Fragment() {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var navigation: AppNavigator

    private val viewModel: ExternalLinksListViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ExternalLinksListViewModel.ExternalLinksListViewModelFactory =
        ExternalLinksListViewModel.ExternalLinksListViewModelFactory(
            remoteConfigRepository
        )

    private fun handleUriClick(uri: Uri) {
        // The URI is opened first, and the tap event is sent with the same URI as a string
        // afterwards.
        navigation.openUri(requireContext(), uri)

        ExternalLinkEvent()
            .setUrl(uri.toString())
            .tapEvent()
            .send()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as ComponentProvider).component()
            .plus(ActivityModule(requireActivity() as AppCompatActivity))
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MyPageLinksScreen(viewModel)
        }


        // This runs on every view creation and replaces any list already held.
        viewModel.loadItems()
        // LiveData replays its last value to a new observer. When the view is rebuilt while the
        // view model still holds a URI from an earlier tap, this flag drops that first replayed
        // value so the link is not reopened. If no URI is held yet, the flag starts false and the
        // first emission counts as a real tap.
        var skipRetained = viewModel.uri2.value != null
        viewModel.uri2.observe(viewLifecycleOwner) {
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            handleUriClick(it)
        }
    }
}
