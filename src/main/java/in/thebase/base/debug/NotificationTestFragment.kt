/*
 * A debug screen builds a push payload from editable text fields and hands it to PushNotifier to
 * show. onCreate injects PushNotifier, and onCreateView inflates the binding and calls setupViews.
 * setupViews fills the fields with defaults and wires four buttons: two presets, a clipboard fill
 * and send. sendTestPush reads every field at click time, so whatever the presets or the user
 * leave in them is what gets sent.
 */
package `in`.thebase.base.debug

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.deeplink.DateUtils
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.push.PushData
import app.push.PushNotifier
import ui.ButtonsListBinding

class NotificationTestFragment : BaseFragment() {

    @Inject
    lateinit var pushHelper: PushNotifier

    private var binding: ButtonsListBinding? = null

    //
    // self
    //
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonsListBinding.inflate(inflater, container, false)
        setupViews()
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectNotificationTestFragment(this)
    }

    //
    // setup
    //
    private fun setupViews() {
        binding?.apply {
            listItem1.inputView.setText("NewItemNotif")
            listItem2.inputView.setText("22144515")
            // The title and message carry timestamps, so notifications sent one after another can
            // be told apart.
            listItem7.inputView.setText("タイトル : " + DateUtils.debugTimestamp())
            listItem4.inputView.setText("通知テスト : " + DateUtils.currentSeconds())
            listItem3.inputView.setText("baseec://item?item_id=22144515")
            listItem5.inputView.setText("バレンタイン")

            fourthButton.setOnClickListener { sendTestPush() }
            thirdButton.setOnClickListener { setItemNotifTexts() }
            secondButton.setOnClickListener { fillFromClipboard() }
            firstButton.setOnClickListener { setBnplNotifTexts() }
        }
    }

    /**
     * Only the category and link are reset. The other fields keep their current text.
     */
    private fun setItemNotifTexts() {
        binding?.apply {
            listItem1.inputView.setText("NewItemNotif")
            listItem3.inputView.setText("baseec://item?item_id=22144515")
        }
    }

    /**
     * Empties the shop, item and q fields, so the payload carries empty strings for those keys
     * rather than leftover values.
     */
    private fun setBnplNotifTexts() {
        binding?.apply {
            listItem1.inputView.setText("BnplBillRemindNotif")
            listItem3.inputView.setText("baseec://my_page")
            listItem6.inputView.setText("")
            listItem2.inputView.setText("")
            listItem5.inputView.setText("")
            listItem7.inputView.setText("(仮デバッグ)Pay IDからのお知らせ")
            listItem4.inputView.setText("【あと払い（Pay ID）】お支払い期日は10日になります。お支払い方法をご確認ください。")
        }
    }

    //
    // action
    //
    private fun fillFromClipboard() {
        // Stays empty when the clipboard has no clip or reading it throws. The link then ends in
        // "order_unique_key=" with no value, while the category and link are still overwritten.
        // The toast appears only when the read succeeds.
        var text = ""
        try {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            text = clipboard.primaryClip
                ?.getItemAt(0)
                ?.text?.toString() ?: ""
            Toast.makeText(requireActivity(), "クリップボードの値をlinkにペーストしました。", Toast.LENGTH_SHORT).show()
        } catch (ignored: Throwable) {
        }
        binding?.apply {
            listItem1.inputView.setText("UnpaidOrderNotif")
            listItem3.inputView.setText("baseec://history?order_unique_key=$text")
        }
    }

    private fun sendTestPush() {
        val bundle = Bundle()
        // toString on a null chain yields the string "null", so with no binding every field is
        // sent as "null" rather than being omitted.
        bundle.putString("category", binding?.listItem1?.inputView?.text.toString())
        bundle.putString("shop_id", binding?.listItem6?.inputView?.text.toString())
        bundle.putString("last_item_id", binding?.listItem2?.inputView?.text.toString())
        bundle.putString("title", binding?.listItem7?.inputView?.text.toString())
        bundle.putString("message", binding?.listItem4?.inputView?.text.toString())
        bundle.putString("link", binding?.listItem3?.inputView?.text.toString())
        bundle.putString("q", binding?.listItem5?.inputView?.text.toString())
        // Uses whole seconds, so two sends within the same second get the same unique_id.
        bundle.putString("unique_id", "" + DateUtils.currentSeconds())
        val pushData = PushData(bundle)

        pushHelper.show(requireActivity(), null, pushData)
    }

    companion object {
        fun create(): NotificationTestFragment {
            return NotificationTestFragment()
        }
    }
}
