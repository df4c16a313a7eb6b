package `in`.thebase.base.contents.inquiry

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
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
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.MessageFragmentBinding
import ui.SelectionBinding
import ui.UserInfoBinding

/** Job 78: an inquiry to a shop, opened from its message room, reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class InquiryJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() = PaySessionStore(app).setPaySessionId("seed-session")

    private fun <T : View> all(type: Class<T>, view: View): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { all(type, view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anInquiryToTheShopIsSent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageActivity.startWithShopId(host, "aozora")
        val room = RunningApp.launch(MessageActivity::class.java, shadowOf(host).nextStartedActivity)
        DataBindingUtil.getBinding<MessageFragmentBinding>(
            room.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.inputArea.inquiryButton.performClick()
        val form = RunningApp.next(room)
        assertTrue(form is InquiryActivity)

        // The rows of the form: the user's name and mail address, then the inquiry itself.
        val rows = all(RecyclerView::class.java, form.window.decorView).first()
        fun row(type: Class<out ViewDataBinding>) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { type.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(it)) }
        val (name, mail) = all(EditText::class.java, row(UserInfoBinding::class.java))
        name.setText("山田花子")
        mail.setText("buyer@example.com")
        all(EditText::class.java, row(SelectionBinding::class.java)).single().setText("ラッピングはできますか？")
        all(Button::class.java, form.window.decorView).last().performClick()
        RunningApp.settle()

        val sent = ApiStandIn.inquiries.single()
        assertEquals("aozora", sent["shop_id"]?.single())
        assertEquals("buyer@example.com", sent["mail_address"]?.single())
        assertEquals("ラッピングはできますか？", sent["inquiry"]?.single())
    }
}
