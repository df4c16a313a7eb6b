package `in`.thebase.base.contents.message

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import app.deeplink.AppEventBus
import app.deeplink.RoomMessageEvent
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.R
import `in`.thebase.base.app.BASEApp
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ui.ContactDetailBinding
import ui.ItemListBaseBinding
import ui.MessageFragmentBinding

/** Messages with shops (jobs 75, 76, 77, 81), signed in to the stand-in's PAY ID account. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that an order's rows are all laid out.
@Config(qualifiers = "w360dp-h2000dp")
class MessageJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() = PaySessionStore(app).setPaySessionId("seed-session")

    /** The intent that one of the app's start helpers builds, called from a screen in front. */
    private fun started(start: (Activity) -> Unit): android.content.Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomListShowsMyConversationsAndOpensOne() {
        val list = RunningApp.launch(MessageRoomListActivity::class.java)
        val rooms = binding<ItemListBaseBinding>(list).recyclerView
        assertTrue(texts(rooms).toString(), texts(rooms).contains("青空雑貨店"))

        rooms.getChildAt(0).performClick()
        val room = RunningApp.next(list)
        assertTrue(room is MessageActivity)
        assertTrue(texts(room.window.decorView).contains("300mlです。ご検討ください。"))
    }

    @Test
    fun aMessageTypedToTheShopReachesItsRoom() {
        // As a message-room link or the in-app notification opens the room: by the shop's id.
        val room = RunningApp.launch(MessageActivity::class.java, started { MessageActivity.startWithShopId(it, "aozora") })
        val input = binding<MessageFragmentBinding>(room).inputArea
        input.messageEditText.setText("在庫はありますか？")
        input.sendButton.performClick()
        RunningApp.settle()

        val sent = ApiStandIn.store!!.rooms.first { it.shopId == "aozora" }.messages.last()
        assertEquals("在庫はありますか？", sent.get("message_text").asString)
        assertEquals(2, sent.get("owner_type").asInt)
        assertTrue(texts(room.window.decorView).contains("在庫はありますか？"))
    }

    private fun firstRecycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstRecycler(g.getChildAt(it)) } }

    @Test
    fun contactingTheShopAboutAnOrderOpensItsRoomWithTheOrderNumber() {
        val order = RunningApp.launch(OrderHistoryDetailActivity::class.java,
            started { OrderHistoryDetailActivity.start(it, "0A1B2C3D4E5F6071") })
        val rows = firstRecycler(order.findViewById(android.R.id.content))!!
        // The order's rows are laid out as they are scrolled to; the contact row is near the end.
        val contact = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            RunningApp.settle(50)
            (0 until rows.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? ContactDetailBinding }
        }
        contact.actionButton.performClick()

        val room = RunningApp.next(order)
        assertTrue(room is MessageActivity)
        assertEquals("注文番号 0A1B2C3D4E5F6071 について問い合わせます。",
            binding<MessageFragmentBinding>(room).inputArea.messageEditText.text.toString())
        assertTrue(texts(room.window.decorView).contains("300mlです。ご検討ください。"))
    }

    @Test
    fun aNewMessageShowsABannerAndAnOpenRoomHoldsBackPushes() {
        val list = RunningApp.launch(MessageRoomListActivity::class.java)
        AppEventBus.post(RoomMessageEvent("room-aozora-1", "m1", "aozora", "青空雑貨店", "発送しました", System.currentTimeMillis()))
        RunningApp.settle(300)
        val banner = list.findViewById<View>(R.id.message_app_notification_id)
        assertNotNull(banner)
        assertTrue(texts(banner).contains("発送しました"))

        banner.performClick()
        val tracker = (app as BASEApp).messageStatusManager
        assertTrue(tracker.isEnabled())
        val room = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        RunningApp.settle(500)
        assertFalse(tracker.isEnabled())
        room.pause()
        assertTrue(tracker.isEnabled())
    }
}
