/*
 * Lets the user report a shop or item: newInstance packs the ids into arguments, onCreate injects
 * dependencies and reads them back, and onCreateView inflates the layout and builds a
 * ReportViewModel bound to it. The view model holds the chosen subject and typed text, enables
 * submit only while the text is non-empty, and tells data binding what changed through BR ids.
 * Subjects come from Subjects.newInstance and are picked in a dialog whose listener writes back
 * into the view model. Submitting calls baseClient.report on the io scheduler and handles the
 * result on the main thread, showing a toast and leaving the screen on success or showing an error
 * toast on failure.
 */
package shop3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import binding.BR
import app.deeplink.DialogHelper
import app.deeplink.ToastHelper
import app.dialogs.SubjectListDialogFragment
import app.prefs.NotificationPrefs
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import `in`.thebase.base.R
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Subject
import `in`.thebase.base.models.Subjects
import `in`.thebase.base.view.fragment.BaseFragment
import `in`.thebase.base.view.widget.OnTextListener
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ui.ShopReportBinding

// 商品の報告画面
class ShopReportFragment : BaseFragment() {
    private var shopId: String? = null
    private var itemId: String? = null
    private lateinit var binding: ShopReportBinding
    private var subjects: List<Subject>? = null
    /**
     * A selection that arrives after the fragment has become unavailable is dropped instead of
     * touching the view model.
     */
    private val subjectListener: SubjectListDialogFragment.SubjectSelectListener =
        object : SubjectListDialogFragment.SubjectSelectListener {
            override fun onSubjectSelected(subject: String) {
                if (isFragmentUnavailable) return
                viewModel.setSelectedSubject(subject)
            }
        }

    private lateinit var viewModel: ReportViewModel

    /**
     * Must run after the binding is inflated and after injection, since it uses both binding and
     * baseClient.
     */
    private fun setupViewModel() {
        viewModel = ReportViewModel(baseClient, shopId, itemId)
        binding.setReport(viewModel)
        // With no subjects the screen is closed at once; otherwise the first subject is
        // preselected, so a subject is set before any submit.
        subjects = Subjects.newInstance("shop_report_subjects_json").subjects
        if (subjects.isNullOrEmpty()) {
            //不正遷移のため、閉じる
            activity?.onBackPressed()
        } else {
            viewModel.setSelectedSubject(subjects!!.first().subject)
        }
    }

    @Inject
    lateinit var notificationPrefs: NotificationPrefs

    @Inject
    lateinit var baseClient: BaseClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, where setupViewModel reads baseClient.
        component.injectShopReportFragment(this)
        arguments?.let {
            shopId = it.getString(KEY_SHOP_ID)
            itemId = it.getString(KEY_ITEM_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopReportBinding.inflate(inflater, container, false)
        setupViewModel()
        return binding.root
    }

    // 商品の報告画面のViewModel
    inner class ReportViewModel(private val baseClient: BaseClient, shopId: String?, itemId: String?) :
        BaseObservable() {

        /**
         * Null ids are turned into non-null strings so report always receives values.
         */
        private val shopId: String = shopId ?: ""
        private val itemId: String = itemId ?: ""

        private var selectedSubject: String? = null
        private var content: String? = null

        /**
         * Drives both isSubmitEnabled and buttonBackground, so a change must notify both.
         */
        private var submitEnabled = false

        /**
         * True only while textListener is handling a change, which is when setContent also
         * notifies BR.content.
         */
        private var updating = false

        private inner class ReportObserver(fragment: ShopReportFragment) :
            SingleObserver<ResponseBase2> {

            private val fragment: ShopReportFragment = fragment

            override fun onSubscribe(d: Disposable) {}

            /**
             * On success a finish toast is shown and the screen is closed by a back press.
             */
            override fun onSuccess(responseBase2: ResponseBase2) {
                if (fragment.isFragmentUnavailable) return
                ToastHelper.showStringRes(fragment.context, R.string.shop_report_finish)
                fragment.activity?.onBackPressed()
            }

            override fun onError(e: Throwable) {
                // The failure can arrive after the fragment is gone, so the toast is skipped then.
                if (fragment.isFragmentUnavailable) return
                ToastHelper.showStringRes(fragment.context, R.string.error_network)
            }

        }

        fun getSelectedSubject(): String? = selectedSubject

        val isSubmitEnabled: Boolean
            get() = submitEnabled

        private fun setUpdating(value: Boolean) {
            updating = value
        }

        private fun updateSubmitEnabled(value: Boolean) {
            submitEnabled = value
            // The background is derived from submitEnabled, so it is refreshed together with the
            // enabled flag.
            notifyPropertyChanged(BR.buttonBackground)
            notifyPropertyChanged(BR.submitEnabled)
        }

        fun setContent(value: String?) {
            content = value
            // For example "" or null gives false and "a" gives true.
            updateSubmitEnabled(value.isNullOrEmpty().not())
            if (updating) {
                notifyPropertyChanged(BR.content)
            }
        }

        /**
         * Wraps setContent between setUpdating(true) and setUpdating(false), so typed text also
         * notifies BR.content.
         */
        var textListener: OnTextListener = object : OnTextListener {
            override fun onTextChanged(value: String) {
                setUpdating(true)
                setContent(value)
                setUpdating(false)
            }
        }

        fun setSelectedSubject(value: String?) {
            selectedSubject = value
            notifyPropertyChanged(BR.selectedSubject)
        }

        fun onSubmitClick(v: View?) {
            // Either value still null ends the tap without a request.
            val selectedSubject = viewModel.selectedSubject ?: return
            val content = viewModel.content ?: return
            val baseClient = baseClient
            // The request runs on the io scheduler, and ReportObserver gets the result on the main
            // thread.
            baseClient.report(shopId, itemId, selectedSubject, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportObserver(this@ShopReportFragment))
        }

        fun onSelectSubjectClick(v: View?) {
            // The dialog lists the loaded subjects, and its choice comes back through
            // subjectListener.
            DialogHelper.show(childFragmentManager, subjects, subjectListener)
        }

        /**
         * The drawable is loaded on each read; requireContext throws if the fragment is not
         * attached to a context.
         */
        val buttonBackground: Drawable?
            get() = if (submitEnabled) {
                val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.btn_accent_back)
                drawable
            } else {
                val drawable2: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.btn_disabled_back)
                drawable2
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(shopId: String, itemId: String?): ShopReportFragment {
            // The ids are stored under the keys that onCreate reads; itemId may be null.
            val args = Bundle()
            args.putString(KEY_SHOP_ID, shopId)
            args.putString(KEY_ITEM_ID, itemId)
            val fragment = ShopReportFragment()
            fragment.arguments = args

            return fragment
        }

        private const val KEY_SHOP_ID = "key_shop_id"
        private const val KEY_ITEM_ID = "key_item_id"
    }
}
