package `in`.thebase.base.contents.inquiry

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.fcm.ShareLinkHelper
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.message.MessageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.fingerOn
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.HistoryViewModelBinding
import ui.MessageFragmentBinding
import ui.SelectionBinding
import ui.UserInfoBinding

/** An inquiry to a shop, opened from its message room, and one to the service, opened by its link, reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp", shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class InquiryTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() = PaySessionStore(app).setPaySessionId("seed-session")

    /**
     * Collects views of the given type in depth-first order; a view that matches is returned
     * without its children being searched.
     */
    private fun <T : View> all(type: Class<T>, view: View): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { all(type, view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fills the form's rows (the user's row [user] with [fields] in its order, then the inquiry
     * itself) and sends it; returns the shown dialog's texts.
     */
    private fun send(form: Activity, user: Class<out ViewDataBinding>, fields: List<String>, inquiry: String): List<String> {
        val rows = all(RecyclerView::class.java, form.window.decorView).first()
        // Finds the attached row whose data binding is of the given class; first throws if no such
        // row is attached.
        fun row(type: Class<out ViewDataBinding>) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { type.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(it)) }
        // zip pairs the row's fields with the texts in order and drops any extras; a
        // UserInfoBinding row with two fields gets the name, then the mail address.
        all(EditText::class.java, row(user)).zip(fields).forEach { (field, text) -> field.setText(text) }
        // single requires the selection row to hold exactly one EditText, which takes the inquiry
        // text.
        all(EditText::class.java, row(SelectionBinding::class.java)).single().setText(inquiry)
        // The last Button in the whole window is the one pressed to send.
        all(Button::class.java, form.window.decorView).last().performClick()
        RunningApp.settle()
        // Reads the most recently shown dialog; the !! fails if it has no window.
        return RunningApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun anInquiryToTheShopIsSent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageActivity.startWithShopId(host, "aozora")
        // startWithShopId only records an intent on the host, so that intent is taken and launched
        // here.
        val room = RunningApp.launch(MessageActivity::class.java, shadowOf(host).nextStartedActivity)
        DataBindingUtil.getBinding<MessageFragmentBinding>(
            room.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.inputArea.inquiryButton.performClick()
        val form = RunningApp.next(room)
        assertTrue(form is InquiryActivity)
        // The shop's mail domain is named, and the help on mail settings is reached by a touch on its link.
        assertTrue(RunningApp.texts(form.window.decorView).any { "aozora.example" in it })
        fingerOn(form.window.decorView, form.getString(R.string.inquiry_mail_domain_help))
        // The last intent the form started must carry the help URL read from the remote strings.
        assertEquals(ShareLinkHelper.getRemoteString("inquiry_mail_domain_help_url"), RunningApp.started(form).last().dataString)

        val dialog = send(form, UserInfoBinding::class.java, listOf("山田花子", "buyer@example.com"), "ラッピングはできますか？")
        val sent = ApiStandIn.inquiries.last()
        // Each field maps to a list of values; single requires exactly one.
        assertEquals("aozora", sent["shop_id"]?.single())
        assertEquals("buyer@example.com", sent["mail_address"]?.single())
        assertEquals("ラッピングはできますか？", sent["inquiry"]?.single())
        assertTrue(dialog.toString(), "お問い合わせを送信しました。ショップからの返信をお待ちください。" in dialog)
    }

    @Test
    fun theContactLinkOpensTheServiceInquiryWithItsFormLink() {
        // Both walk-through flags are turned off before MainActivity is launched with the link.
        AppPrefs(PrefManager(app)).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val main = RunningApp.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("baseec://contact")))
        // Launches the last intent MainActivity started for InquiryActivity, ignoring any others
        // it started.
        val form = RunningApp.launch(InquiryActivity::class.java, RunningApp.started(main).last { it.component?.className == InquiryActivity::class.java.name })

        // The notice's form name is the link to the PAY ID inquiry form.
        val notice = all(TextView::class.java, form.window.decorView).first { "専用フォーム" in it.text }
        val text = notice.text as Spanned
        // Exactly one ClickableSpan must be present, and its range must cover just the form name.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("専用フォーム", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))

        // The ticket number, name and mail address, then the inquiry.
        val dialog = send(form, HistoryViewModelBinding::class.java, listOf("T-0001", "山田花子", "buyer@example.com"), "ログインできません")
        // Only the text before the first newline is compared, so "ログインできません" matches even when
        // more lines follow it in the sent text.
        assertEquals("ログインできません", ApiStandIn.inquiries.last()["inquiry"]?.single()?.substringBefore("\n"))
        assertTrue(dialog.toString(), "お問い合わせを送信しました。内容を確認のうえ、メールでご連絡します。" in dialog)
    }
}
