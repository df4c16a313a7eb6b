/*
 * Shows a list of account settings that depends on whether a pay session id is stored: "edit" and
 * "sign out" when one exists, and "sign in" otherwise. Taps go through onItemClick, which matches
 * on each row's string resource id and then navigates, opens a sign-in dialog, or asks for
 * confirmation before sending the sign-out request. The fragment registers on the event bus when
 * its view is built and unregisters when the view is destroyed. A sign-in state event either
 * rebuilds the rows or leaves the screen. A successful sign-out clears the stored session and
 * posts a signed-out event, which this same fragment receives and answers by going back.
 */
package `in`.thebase.base.contents.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.responses.responsev1.SignOutResponse
import `in`.thebase.base.models.SettingsData
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import adapter.SettingsAdapter
import app.navigation3.AppNavigator
import org.greenrobot.eventbus.ThreadMode
import ui.SettingsFragmentBinding
import app.account.SignOutRepository
import app.deeplink.DialogHelper
import app.deeplink.EventBusHelper
import app.deeplink.PaySessionIdHelper
import app.deeplink.ToastHelper
import prefs.PaySessionStore

class AccountSettingsFragment : BaseFragment(), AdapterView.OnItemClickListener {

    /**
     * Set only between onCreateView and onDestroyView and null otherwise, so every use goes
     * through safe calls.
     */
    private var binding: SettingsFragmentBinding? = null
    private var adapter: SettingsAdapter? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    @Inject
    lateinit var repository: SignOutRepository

    @Inject
    lateinit var paySessionIdHelper: PaySessionIdHelper

    @Inject
    lateinit var navigation: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView, because setupList reads paySessionIdHelper
        // through buildSettingsItems.
        component.injectSettingsDetailFragment(this)
        injectTo(AccountSettingsFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        setupView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Pairs with registerSafely in setupView, so each new view registers exactly once.
        EventBusHelper.unregisterSafely(this)
        adapter = null
        binding = null
        // Uses clear rather than dispose so the same container can still accept subscriptions if
        // this fragment instance builds its view again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Rows that are not SettingsData or are not clickable are ignored, and a resId outside the
        // three cases falls through the when with no action.
        val item = parent.getItemAtPosition(position) as? SettingsData ?: return
        if (!item.isClickable) return
        when (item.resId) {
            R.string.settings_account_edit -> navigateToAccountEdit()
            R.string.settings_account_sign_out -> confirmSignOut()
            R.string.settings_account_sign_in -> navigateToSignIn()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInOut(event: EventBusHelper.SignInStateEvent) {
        // When signIn is true the rows are rebuilt, for example from "sign in" to "edit" and "sign
        // out". When it is false, including the event posted by onSignOutSuccess, the screen is
        // left through goBack.
        if (event.signIn) refreshItems() else goBack()
    }

    private fun refreshItems() {
        if (isFragmentUnavailable) return
        // Clearing before addAll leaves the adapter holding exactly the new rows.
        adapter?.clear()
        adapter?.addAll(buildSettingsItems())
        adapter?.notifyDataSetChanged()
    }

    private fun setupView() {
        setupList()
        EventBusHelper.registerSafely(this)
    }

    private fun setupList() {
        binding?.listView?.setOnItemClickListener(this)
        adapter = SettingsAdapter(requireContext(), buildSettingsItems())
        binding?.listView?.adapter = adapter
    }

    private fun buildSettingsItems(): List<SettingsData> =
        if (paySessionIdHelper.hasPaySessionId()) {
            listOf(
                createSettingsItem(R.string.settings_account_edit),
                createSettingsItem(R.string.settings_account_sign_out)
            )
        } else {
            listOf(createSettingsItem(R.string.settings_account_sign_in))
        }

    private fun createSettingsItem(resId: Int): SettingsData {
        // Keeping resId beside the display text lets onItemClick match on the id rather than on
        // the translated label.
        return SettingsData(getString(resId), resId)
    }

    private fun confirmSignOut() {
        // The session is checked again at tap time because it may have changed since the rows were
        // built.
        if (!paySessionIdHelper.hasPaySessionId()) {
            ToastHelper.showStringRes(context, R.string.sign_out_no_sign_in)
        } else {
            if (isFragmentUnavailable) return
            DialogHelper.showConfirmDialog(parentFragmentManager, getString(R.string.sign_out_message)) {
                // Only a positive answer starts the request.
                if (it) signOut()
            }
        }
    }

    private fun navigateToAccountEdit() = navigation.openFavorites(requireActivity())

    private fun navigateToSignIn() {
        if (isFragmentUnavailable) return
        DialogHelper.showSignInDialog(parentFragmentManager, false, null)
    }

    private fun signOut() {
        // Adding the subscription to disposables means a result still pending when the view is
        // destroyed is dropped.
        disposables.add(
            repository.signOut()
                // results on the main thread, work on a background scheduler
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(::onSignOutSuccess, ::onSignOutError)
        )
    }

    private fun onSignOutSuccess(response: SignOutResponse) {
        // The result can arrive after the view is gone, and in that case nothing is shown.
        if (isFragmentUnavailable) return
        // The maintenance check comes first, and isSuccess is compared with true so that a null
        // value counts as failure.
        if (response.isMaintenance) {
            ResponseBase1.showMaintenance(response)
        } else if (response.isSuccess == true) {
            // The server's session has ended, so the stored one goes too (a null id deletes it).
            PaySessionStore(requireContext()).setPaySessionId(null)
            // Every subscriber, this fragment's onSignInOut included, receives the signed-out
            // state.
            EventBusHelper.postEvent(EventBusHelper.SignInStateEvent(false))
            ToastHelper.showStringRes(context, R.string.sign_out_success)
        } else {
            ToastHelper.showStringRes(context, R.string.sign_out_failure)
        }
    }

    private fun onSignOutError(throwable: Throwable) {
        // Any error shows the same toast as an unsuccessful response.
        ToastHelper.showStringRes(context, R.string.sign_out_failure)
    }

    companion object {
        fun create() = AccountSettingsFragment()
    }
}
