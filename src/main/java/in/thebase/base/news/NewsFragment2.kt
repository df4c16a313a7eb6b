/*
 * Hosts the news screen as a Compose view inside a fragment, builds its view model from injected
 * services, and turns the view model's link events into navigation, browser or toast actions.
 * Injection in onCreate must finish before the view model is first read, since its factory reads
 * the injected fields. Each view creation sends a news tab link, sets the Compose content and
 * subscribes to three event streams. Pause is forwarded to the view model, and its disposables are
 * cleared when the view is destroyed.
 */
package `in`.thebase.base.news

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation.AppNavigator
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import app.inject.activity.ActivityHolder
import app.inject.activity.RouterFactory.Provider
import javax.inject.Inject
import app.navigation.link.PayIdTabNewsLinkBuilder
import app.news2.NewsFeedService
import prefs.AppPrefs
import app.navigation3.AppNavigator as AppNavigation
import app.notify.SessionHelper
import app.deeplink.ToastHelper

class NewsFragment2 : Fragment() {

    @Inject
    lateinit var newsUseCase: NewsFeedService

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var navigation: AppNavigation

    @Inject
    lateinit var basePrefManager: AppPrefs

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var statusManager: SessionHelper

    /**
     * The factory lambda runs lazily on first access to viewModel, which happens in onCreateView;
     * touching it before onCreate has injected the fields would throw for an uninitialized
     * lateinit property.
     */
    private val viewModel: NewsViewModel by viewModels {
        NewsViewModel.PayIdNewsViewModelFactory(
            newsUseCase = newsUseCase,
            remoteConfigRepository = remoteConfigRepository,
            basePrefManager = basePrefManager,
            statusManager = statusManager,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields through the application's news component.
        val routerFactory = (requireContext().applicationContext as Provider).factory
        // The cast fails with ClassCastException if the host activity is not an AppCompatActivity.
        val host = ActivityHolder(requireActivity() as AppCompatActivity)
        val router = routerFactory.createFragmentRouter(host)
        router.showThird(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, including when the fragment returns from the back
        // stack, so the link is sent again each time.
        PayIdTabNewsLinkBuilder("news").build().send()
        return ComposeView(requireContext()).apply {
            setContent {
                newsScreen(viewModel)
            }
        }.also {
            // Observing with viewLifecycleOwner ties each observer to the view, so the three
            // subscriptions are dropped when the view is destroyed and re-added on the next
            // onCreateView without duplicates.
            viewModel.pinnedNewsLinks.observe(viewLifecycleOwner, ::openUri)
            viewModel.blogNewsLinks.observe(viewLifecycleOwner, ::handleNavigation)
            viewModel.unsupportedLinkEvents.observe(viewLifecycleOwner, ::showBrowserError)
        }
    }

    override fun onDestroyView() {
        // The view model's disposables are cleared with the view, even though the view model
        // itself outlives it.
        viewModel.clearDisposables()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun openUri(uri: Uri?) {
        navigation.openUri(requireContext(), uri!!)
    }

    /**
     * App links and to-app links open their screen; any other web link opens in the in-app browser tab.
     */
    private fun handleNavigation(uri: Uri) {
        if (!navigator.tryOpenUri(uri)) navigator.openUri(uri)
    }

    /**
     * The Unit payload carries no data; only the event's arrival triggers the toast.
     */
    private fun showBrowserError(unit: Unit) {
        ToastHelper.showStringRes(requireContext(), R.string.show_browser_error)
    }

    companion object {
        fun createFragment(): NewsFragment2 {
            return NewsFragment2()
        }
    }
}
