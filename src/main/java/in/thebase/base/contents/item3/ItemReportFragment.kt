/*
 * Lets the user report an item by choosing a subject and typing a message. onCreate reads the shop
 * and item ids from arguments packed by newInstance. onCreateView builds ItemReportViewModel,
 * binds it, and preselects the first subject loaded from Subjects, or goes back when none load.
 * Typing flows through contentWatcher into setContent, which toggles the enabled flag and the
 * button drawable. submitReport sends subject and content through BaseClient.report on the io
 * scheduler and handles the reply on the main thread in ReportObserver, which shows a toast and
 * goes back on success.
 */
package `in`.thebase.base.contents.item3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import app.deeplink.DialogHelper
import app.deeplink.ToastHelper
import app.dialogs.SubjectListDialogFragment
import app.prefs.NotificationPrefs
import binding.BR
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import `in`.thebase.base.R
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Subject
import `in`.thebase.base.models.Subjects
import `in`.thebase.base.view.fragment.BaseFragment
import `in`.thebase.base.view.widget.TextChangedListener
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.FragmentItemReportBinding

class ItemReportFragment : BaseFragment() {

    private lateinit var viewModel: ItemReportViewModel
    private var shopId: String? = null
    private var itemId: String? = null
    /**
     * Kept so the picker dialog can offer the same list that supplied the default subject.
     */
    private var subjects: List<Subject>? = null

    private lateinit var binding: FragmentItemReportBinding

    private val subjectListener = object : SubjectListDialogFragment.SubjectSelectListener {
        override fun onSubjectSelected(subject: String) {
            // Ignores a selection that arrives after the fragment is no longer usable, before
            // viewModel is touched.
            if (isFragmentUnavailable) return
            viewModel.setSubject(subject)
        }
    }

    @Inject
    lateinit var imageLoader: NotificationPrefs

    @Inject
    lateinit var baseClient: BaseClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setupViewModel, which passes baseClient to the view model.
        component.injectItemReportFragment(this)

        val bundle = arguments
        if (bundle != null) {
            shopId = bundle.getString(KEY_SHOP_ID)
            itemId = bundle.getString(KEY_ITEM_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemReportBinding.inflate(inflater, container, false)

        // Needs binding assigned just above, since it calls binding.setViewModel.
        setupViewModel()

        return binding.root
    }

    private fun setupViewModel() {
        viewModel = ItemReportViewModel(baseClient, shopId, itemId)
        binding.setViewModel(viewModel)

        subjects = Subjects.newInstance("item_report_subjects_json").subjects
        // A null and an empty list both count as having no subjects.
        if (!subjects.isNullOrEmpty()) {
            // Preselecting the first subject means submitReport has a subject even if the picker
            // is never opened.
            viewModel.setSubject(subjects?.firstOrNull()?.subject)
        } else {
            // subjectsがなければ画面を閉じる
            activity?.onBackPressed()
        }
    }

    inner class ItemReportViewModel(
        private val baseClient: BaseClient,
        shopId: String?,
        itemId: String?
    ) : BaseObservable() {

        /**
         * Null ids become empty strings, so report always receives non-null values.
         */
        private val shopId: String
        private val itemId: String
        private var subject: String? = null
        private var content: String? = null
        private var enabled: Boolean = false
        /**
         * True only while contentWatcher is calling setContent, which makes setContent notify
         * BR.content only for typed text.
         */
        private var updatingText: Boolean = false
        @JvmField
        var contentWatcher: TextChangedListener

        init {
            this.shopId = shopId ?: ""
            this.itemId = itemId ?: ""

            // Typing "a" runs setContent("a"): content becomes "a", enabled turns true, enabled
            // and buttonBackground are notified, then content is notified.
            contentWatcher = object : TextChangedListener {
                override fun onTextChanged(value: String) {
                    updatingText = true
                    setContent(value)
                    updatingText = false
                }
            }
        }

        /**
         * Recomputed on each read from enabled; requireContext throws if the fragment is no longer
         * attached.
         */
        val buttonBackground: Drawable?
            get() = if (enabled) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.btn_accent_back
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.btn_disabled_back
                )
            }

        fun getSubject(): String? = subject

        fun isEnabled(): Boolean = enabled

        fun submitReport(v: View) {
            // Reads through the fragment's viewModel, which is this instance once setupViewModel
            // has run, and sends nothing while subject or content is null.
            val subject = viewModel.subject ?: return
            val content = viewModel.content ?: return

            baseClient.report(shopId, itemId, subject, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportObserver(this@ItemReportFragment))
        }

        fun showSubjectPicker(v: View) {
            DialogHelper.showSubjectPicker(parentFragmentManager, subjects, subjectListener)
        }

        /**
         * Both null and "" disable the button; any non-empty text enables it.
         */
        fun setContent(content: String?) {
            this.content = content
            setEnabledState(!content.isNullOrEmpty())

            if (!updatingText) return
            notifyPropertyChanged(BR.content)
        }

        private fun setEnabledState(enable: Boolean) {
            this.enabled = enable
            notifyPropertyChanged(BR.enabled)
            notifyPropertyChanged(BR.buttonBackground)
        }

        /**
         * Notifying BR.subject lets the bound view show a subject chosen in the picker.
         */
        fun setSubject(subject: String?) {
            this.subject = subject
            notifyPropertyChanged(BR.subject)
        }
    }

    /**
     * A nested class, not inner, so it reaches the fragment only through the reference passed in.
     */
    class ReportObserver(private val fragment: ItemReportFragment) :
        SingleObserver<ResponseBase2> {

        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(responseBase2: ResponseBase2) {
            // Skips the toast and back navigation when the reply arrives after the fragment is no
            // longer usable.
            if (fragment.isFragmentUnavailable) return

            ToastHelper.showStringRes(fragment.context, R.string.item_report_finish)

            // Going back closes the report screen once the success toast is shown.
            fragment.activity?.onBackPressed()
        }

        override fun onError(e: Throwable) {
            // エラー時は何もしない
        }
    }

    companion object {
        private const val KEY_SHOP_ID = "key_shop_id"
        private const val KEY_ITEM_ID = "key_item_id"

        /**
         * The keys are private, so this is the only builder whose arguments match what onCreate
         * reads.
         */
        fun newInstance(shopId: String, itemId: String): ItemReportFragment {
            val bundle = Bundle().apply {
                putString(KEY_SHOP_ID, shopId)
                putString(KEY_ITEM_ID, itemId)
            }

            return ItemReportFragment().apply {
                arguments = bundle
            }
        }
    }
}
