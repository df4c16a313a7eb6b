/*
 * Fetches the terms-of-service text as soon as the view is created and shows it in a text view.
 * Once either a response or an error arrives, the progress bar is hidden. The subscription sits in
 * a composite disposable that is cleared in onDestroyView, so a late result does not reach views
 * that have been nulled. An error shows a toast only when it is an ApiErrorException with a
 * non-empty user message, and any other error only hides the progress bar.
 */
package `in`.thebase.base.contents.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import `in`.thebase.base.R
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.exceptions.ApiErrorException
import `in`.thebase.base.api.responses.responsev1.TermsOfServiceResponse
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.client2.TermsOfServiceRepository
import app.deeplink.ToastHelper
import io.reactivex.rxkotlin.addTo

class TermsFragment : BaseFragment() {

    /**
     * These two views are held only while the view exists and are nulled in onDestroyView.
     */
    private var termsText: TextView? = null
    private var progressBar: ProgressBar? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    @Inject
    lateinit var repository: TermsOfServiceRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository must be injected before onCreateView, because loadTerms uses it
        // immediately.
        component.injectTermsFragment(this)
        injectTo(TermsFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_terms, container, false).also {
            // setupViews finds the views before starting the request, so the callbacks already
            // have their targets.
            setupViews(it)
        }
    }

    override fun onDestroyView() {
        progressBar = null
        termsText = null
        // Clearing drops a fetch still in flight and keeps the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }

    private fun setupViews(rootView: View) {
        findViews(rootView)
        loadTerms()
    }

    private fun findViews(rootView: View) {
        termsText = rootView.findViewById(R.id.txt_terms)
        progressBar = rootView.findViewById(R.id.progress)
    }

    private fun loadTerms() {
        val disposable = repository.fetchTermsOfService()
            // results on the main thread, work on a background scheduler
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(
                { response -> showTerms(response) },
                { throwable -> showError(throwable) }
            )
        disposable.addTo(disposables)
    }

    private fun showError(throwable: Throwable) {
        progressBar?.visibility = View.GONE
        if (throwable is ApiErrorException) {
            // A null or empty message shows no toast.
            throwable.userMessage?.takeIf { it.isNotEmpty() }?.let {
                ToastHelper.showText(context, throwable.userMessage)
            }
        }
    }

    private fun showTerms(response: TermsOfServiceResponse) {
        // A maintenance notice does not stop the method, so the text is still set from the
        // response afterwards.
        if (response.isMaintenance) {
            ResponseBase1.showMaintenance(response)
        }
        progressBar?.visibility = View.GONE
        // If the view is already gone, the safe call leaves the text unset.
        termsText?.text = response.contents
    }

    companion object {
        fun create() = TermsFragment()
    }
}
