/*
 * Shows and sends an inquiry. The inquiry prepared in the activity-scoped InquiryViewModel is
 * bound, with the fragment's RecyclerView, to an injected list view model of the same simple name,
 * which reports back through an InquiryListener. Success opens a confirmation dialog whose close
 * leaves the screen, and a non-empty error becomes a toast. The binding exists only between
 * onCreateView and onDestroyView.
 */
package `in`.thebase.base.contents.inquiry

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.deeplink.DialogHelper
import app.deeplink.ToastHelper
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.view.fragment.BaseFragment
import inquiry.InquiryViewModel
import `in`.thebase.base.contents.inquiry.InquiryViewModel as InquiryListViewModel
import javax.inject.Inject
import ui.InquiryFragmentBinding

class InquiryFragment : BaseFragment() {
    private val viewModel: InquiryViewModel? by activityViewModels<InquiryViewModel>()

    @Inject
    lateinit var listViewModel: InquiryListViewModel

    @Inject
    lateinit var client: BaseClient

    @Inject
    lateinit var errorHandler: ApiErrorHandler

    private var binding: InquiryFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because listViewModel is a lateinit
        // property read there and would throw if it were still unset.
        component.injectInquiryFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InquiryFragmentBinding.inflate(inflater, container, false)
        binding?.setInquiry(listViewModel)
        setup()
        return binding?.root
    }

    private fun setup() {
        setupViewModel()
    }

    private fun setupViewModel() {
        listViewModel.bind(viewModel?.inquiry, binding?.recyclerView)
        listViewModel.setListener(object : InquiryListViewModel.InquiryListener {
            override fun showSuccess(message: String) {
                // This guard skips the dialog when isFragmentUnavailable reports the fragment
                // unusable, since childFragmentManager and getString need an attached fragment.
                if (isFragmentUnavailable()) return
                DialogHelper.showDialog(childFragmentManager, getString(R.string.inquiry_send_comp_title), message, getString(R.string.inquiry_send_comp_button), null, false) { _ ->
                    // Leave the screen once the confirmation dialog is closed
                    val activity = activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }

            override fun showError(message: String) {
                if (isFragmentUnavailable()) return
                // An empty message is dropped rather than shown as a blank toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.showText(context, message)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Subscriptions are disposed before super.onDestroyView(), so none outlives this call.
        listViewModel.disposeSubscriptions()
        super.onDestroyView()
        // The binding is cleared after the view is gone, so the fragment keeps no reference to the
        // destroyed view hierarchy.
        binding = null
    }

    companion object {
        fun create(): InquiryFragment {
            return InquiryFragment()
        }
    }
}
