/*
 * Shows the shop privacy policy by binding PrivacyPolicyViewModel to its layout and asking it to
 * load the text as soon as the view is created. The text reaches the screen through the view
 * model's observable field, so the listener only handles failure, with a toast and a back press.
 * The injected CompositeDisposable is disposed when the fragment is destroyed.
 */
package `in`.thebase.base.contents.shop.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.PrivacyPolicyBinding
import io.reactivex.disposables.CompositeDisposable
import app.deeplink.ToastHelper
import javax.inject.Inject
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment

class PrivacyPolicyFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: PrivacyPolicyViewModel
    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    private var binding: PrivacyPolicyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectPrivacyPolicyFragment(this)
        injectTo(PrivacyPolicyFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PrivacyPolicyBinding.inflate(inflater, container, false)

        binding?.viewModel = viewModel
        // Loading starts on every view creation, so a recreated view fetches the policy again.
        fetchPolicy()

        return binding?.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun fetchPolicy() {
        requestPolicyContent()
    }

    private fun requestPolicyContent() {
        viewModel.loadPolicy(object : PrivacyPolicyViewModel.PrivacyPolicyListener {
            // Nothing to do here, because the bound layout already shows the text placed in the
            // view model's content field.
            override fun onContentLoaded(content: String) {}

            override fun onError(error: Throwable) {
                // Errors that arrive after the fragment is no longer usable are ignored.
                if (isFragmentUnavailable()) return

                ToastHelper.showStringRes(context, R.string.shop_privacy_policy_error_get)
                if (activity != null) activity!!.onBackPressed()
            }
        })
    }

    companion object {

        fun newInstance(): PrivacyPolicyFragment {
            val bundle = Bundle()
            val fragment = PrivacyPolicyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
