/*
 * Opens order detail screens through AppNavigator.openOrderDetail on orders held in ApiStandIn's
 * store, and finds the screen's sections in its R.id.contents list by their SectionType view
 * types. signIn gives every test a new random device key and the seeded PAY session, so the
 * per-device push settings and customers a test adds start fresh. Some tests make one endpoint
 * fail through the store's failing seed entry while the screen opens; another places a new
 * convenience-store order first.
 */
package `in`.thebase.base.contents.order.detail

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import app.orderhistory.detail.OrderDetailPresenter.SectionType
import app.ui.recycler.ObservableAdapter
import core.AppNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import `in`.thebase.base.R
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.settings.push_settings.PushSettingItem
import `in`.thebase.base.contents.settings.push_settings.PushSettingsActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import standin.Store
import standin.obj
import start.RunningApp
import start.ScreenText
import start.fingerOn
import start.open
import java.time.Duration
import java.util.UUID

/**
 * An order's detail as the app opens it (AppNavigator.openOrderDetail), from the stand-in's orders, and
 * its button that turns shipping notices on.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in signIn before each test; the tests use it to reach this device's data in the store.
     */
    private lateinit var device: String

    @Before
    fun signIn() {
        // A random key each time, so store.device(device) hands out data no earlier test has
        // changed.
        device = "device-" + UUID.randomUUID()
        AppPrefs(PrefManager(app)).uniqueKey = device
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    /**
     * The navigator picks the activity class, so the result is typed only as Activity.
     */
    private fun openOrder(key: String): Activity = open<Activity> { AppNavigator().openOrderDetail(it, key) }

    @Test
    fun anOrderShowsItsNumberShopAndTotal() {
        val detail = openOrder("0A1B2C3D4E5F6071")

        val shown = ScreenText.views(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("0A1B2C3D4E5F6071", "青空雑貨店")))
        // The total is checked as any shown text that starts with ¥.
        assertTrue(shown.toString(), shown.any { it.startsWith("¥") })
    }

    @Test
    fun shippingNoticesAreTurnedOnFromAnOrderAwaitingDispatch() {
        val push = ApiStandIn.store!!.device(device).push
        // Turns the dispatch notice off in this device's push settings, the same object the final
        // assertion reads.
        push.addProperty("shop_dispatched_item", false)
        val detail = openOrder("1B2C3D4E5F607182")
        val list = detail.findViewById<RecyclerView>(R.id.contents)
        // A lambda, so it looks again each time: it gives the first adapter position whose view
        // type is PUSH_SETTINGS, or null once that section is gone.
        val pushSection = { (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == SectionType.PUSH_SETTINGS.type } }
        list.scrollToPosition(pushSection()!!)
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the 50 ms
        // idle lets the scroll lay out the section first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(pushSection()!!)!!.itemView.findViewById<View>(R.id.btn_push_settings).performClick()

        // The settings screen is built from the intent the detail screen's button started; setup
        // takes it to resumed.
        val settings = Robolectric.buildActivity(PushSettingsActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        RunningApp.settle()
        // single throws if the adapter holds no SHOP_DISPATCHED_ITEM setting, or more than one.
        val rows = settings.get().findViewById<RecyclerView>(R.id.recycler)
        (rows.adapter as ObservableAdapter).items.filterIsInstance<PushSettingItem>()
            .single { it.pushType == PushSettingItem.PushType.SHOP_DISPATCHED_ITEM }.onClick(rows)
        settings.pause()
        // The store is read only after the settings screen is paused and 800 ms have passed.
        RunningApp.settle(800)

        assertEquals(true, push.get("shop_dispatched_item").asBoolean)
        // The detail screen drops its push section once the dispatch notice is on.
        assertNull(pushSection())
    }

    /** The order with [path] answering as a failing server does (500). */
    private fun openOrderWhileFailing(path: String): Activity {
        val store = ApiStandIn.store!!
        // The seed JSON is changed under the store's lock; failing holds the one path to answer
        // with a server error.
        synchronized(store) { store.seed.add("failing", JsonArray().apply { add(path) }) }
        // The return value is taken before finally runs, and finally removes failing even if
        // opening throws, so the failure covers only the opening of the screen.
        try {
            return openOrder("0A1B2C3D4E5F6071")
        } finally {
            synchronized(store) { store.seed.remove("failing") }
        }
    }

    @Test
    fun anOrderShowsWhenItsReviewCheckFails() {
        val detail = openOrderWhileFailing("/v2/app_users/can_review")
        // The screen stays open despite the failed request.
        assertFalse(detail.isFinishing)
        assertTrue(ScreenText.views(detail).toString(), "0A1B2C3D4E5F6071" in ScreenText.views(detail))
    }

    @Test
    fun anOrderShowsWhenItsPushSettingsFail() {
        val detail = openOrderWhileFailing("/v2/push_notification_settings/get")
        assertFalse(detail.isFinishing)
        assertTrue(ScreenText.views(detail).toString(), "0A1B2C3D4E5F6071" in ScreenText.views(detail))
    }

    /** An item of the order, touched at its place in the order's item list, opens its page with the review form. */
    @Test
    fun anItemTouchedAtItsPlaceOpensItsReviewForm() {
        val detail = openOrder("0A1B2C3D4E5F6071")
        val list = detail.findViewById<RecyclerView>(R.id.contents)
        // first throws if the order has no items section.
        val itemsSection = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == SectionType.ITEMS.type }
        list.scrollToPosition(itemsSection)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The items section holds its own list, R.id.list_items, in which the item is looked up.
        val items = list.findViewHolderForAdapterPosition(itemsSection)!!.itemView.findViewById<RecyclerView>(R.id.list_items)

        fingerOn(items, "北欧マグカップ")

        assertEquals(ItemInfoActivity3::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    /** A convenience-store order's payment section gives the slip's numbers, at the store and by Pay-easy. */
    @Test
    fun aConvenienceStoreOrderShowsItsPaymentNumbers() {
        val store = ApiStandIn.store!!
        // A customer for this device and the seeded session, registered in the store under its
        // token.
        val customer = Store.Customer(UUID.randomUUID().toString(), device, "seed-session").also { store.customers[it.token] = it }
        val cart = Store.Cart(UUID.randomUUID().toString(), "komorebi").also { customer.carts += it }
        // One line: item 2003 from shop komorebi, quantity 1.
        cart.lines += obj("id" to "l1", "shop_id" to "komorebi", "line_item" to obj("item_id" to "2003"), "quantity" to 1)
        // cvs is passed as the payment; the placed order's order_unique_key is what the detail
        // screen is opened with.
        val detail = openOrder(store.placeOrder(customer, cart, "cvs").get("order_unique_key").asString)
        val list = detail.findViewById<RecyclerView>(R.id.contents)
        val payment = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == SectionType.PAYMENT.type }
        list.scrollToPosition(payment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // Only the payment section's own view is read, so the labels must appear within it.
        val shown = RunningApp.texts(list.findViewHolderForAdapterPosition(payment)!!.itemView)
        assertTrue(shown.toString(), shown.containsAll(listOf("受付番号", "収納機関番号", "お客様番号", "確認番号")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            // Runs once before this class's tests.
            RunningApp.start()
        }

        @JvmStatic
        @AfterClass
        fun down() {
            // Runs once after this class's tests.
            RunningApp.stop()
        }
    }
}
