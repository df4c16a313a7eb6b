/*
 * Drives the app's shop-messaging screens under Robolectric against the API backed by ApiStandIn's
 * store, then checks both what the screens show and what the store recorded. A test opens its
 * first screen with RunningApp.launch, given an intent that started captures from one of the app's
 * start helpers, or it touches a control on an earlier screen and takes the result from
 * RunningApp.next. signIn sets a PAY session before every test, and the guest tests then clear it.
 * The store is shared across tests, so tests that add rooms or shops remove them again in a
 * finally block.
 */
package `in`.thebase.base.contents.message

import start.fingerOn
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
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
import start.ShadowPlayServices
import `in`.thebase.base.contents.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import start.shownTexts
import `in`.thebase.base.models.Item
import app.deeplink.AppEventBus
import app.deeplink.RoomMessageEvent
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.R
import `in`.thebase.base.app.BASEApp
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import `in`.thebase.base.contents.shop2.ShopActivity2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ui.ContactDetailBinding
import ui.ItemListBaseBinding
import ui.PhotoViewBinding3
import ui.SelectImageSourceDialogBinding
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import java.net.HttpURLConnection
import java.net.URL
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.RootMatchers.isPlatformPopup
import androidx.test.espresso.matcher.ViewMatchers.withText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.MessageFragmentBinding

/** Messages with shops, signed in to the stand-in's PAY ID account. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that an order's rows are all laid out.
@Config(qualifiers = "w360dp-h2000dp", shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class ShopMessageTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    /**
     * A getter with no backing field, so the application context is fetched again on each use
     * rather than kept from when the test instance was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every test starts with the PAY session id "seed-session"; the guest tests overwrite it with
     * null after this has run.
     */
    @Before
    fun signIn() = PaySessionStore(app).setPaySessionId("seed-session")

    /** The intent that one of the app's start helpers builds, called from a screen in front. */
    private fun started(start: (Activity) -> Unit): android.content.Intent {
        // A plain Activity, taken to resumed by setup(), only serves as the context the helper
        // starts from; its shadow records the intent instead of running it, and
        // nextStartedActivity pops that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * The content frame's first child is the root set by the activity's setContentView, and
     * getBinding returns the binding attached to it; the !! fails the test if that root has no
     * binding.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Depth-first, in child order, it gathers the text of every TextView, including buttons and
     * edit fields, with no check of visibility; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap at the middle of [view], where it stands on screen once the frames asked for are drawn. */
    private fun Activity.touch(view: View) {
        // Five 20 ms steps of the main looper's clock, 100 ms in all, let pending layout and
        // drawing run, so the view stands at its final place before the finger lands.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        fingerOn(view)
    }

    @Test
    fun theRoomListShowsMyConversationsAndOpensOne() {
        val list = RunningApp.launch(MessageRoomListActivity::class.java)
        // The assertion's message is the whole text list, so a failure shows every row that was
        // there; exactly one 青空雑貨店 means the next page added no room twice.
        val rooms = binding<ItemListBaseBinding>(list).recyclerView
        // The list's end asks for the next page, which holds no room already listed.
        assertEquals(texts(rooms).toString(), 1, texts(rooms).count { it == "青空雑貨店" })

        // This searches the whole window, the toolbar included, not only the room list.
        assertTrue(texts(list.window.decorView).contains("メッセージ"))
        list.touch(rooms.getChildAt(0))
        // The room opened from the first row must show that conversation's message
        // 300mlです。ご検討ください。
        val room = RunningApp.next(list)
        assertTrue(room is MessageActivity)
        assertTrue(texts(room.window.decorView).contains("300mlです。ご検討ください。"))
    }

    @Test
    fun aMessageTypedToTheShopReachesItsRoom() {
        // As a message-room link or the in-app notification opens the room: by the shop's id.
        val room = RunningApp.launch(MessageActivity::class.java, started { MessageActivity.startWithShopId(it, "aozora") })
        // Both heights must be above zero: a collapsed input area would still hold its views, but
        // they could not be touched.
        val input = binding<MessageFragmentBinding>(room).inputArea
        assertTrue(input.messageEditText.height > 0 && input.sendButton.height > 0)
        assertEquals("メッセージを入力", input.messageEditText.hint.toString())
        input.messageEditText.setText("在庫はありますか？")
        // A finger on the send button's word.
        fingerOn(room.window.decorView, "送信")
        // Lets the send request reach the store and the room redraw before the store and the
        // screen are read.
        RunningApp.settle()

        // The room's messages are kept in order, so last() is the one just sent; an owner_type of
        // 2 is also what the image test gives the message it adds itself.
        val sent = ApiStandIn.store!!.rooms.first { it.shopId == "aozora" }.messages.last()
        assertEquals("在庫はありますか？", sent.get("message_text").asString)
        assertEquals(2, sent.get("owner_type").asInt)
        assertTrue(texts(room.window.decorView).contains("在庫はありますか？"))
        // The toolbar's shop button, with its word, opens the shop by a finger on it.
        val shopButton = room.window.decorView.findViewWithTag<ViewGroup>("CUSTOM")
        assertTrue(texts(shopButton).contains("ショップ"))
        fingerOn(shopButton)
        assertEquals("in.thebase.base.contents.shop2.ShopActivity2", shadowOf(room).nextStartedActivity.component?.className)
    }

    @Test
    fun aGuestsRoomOpenedFromTheShopPageAsksForTheLogInAndOpensOnceSignedIn() {
        // Runs after signIn has set a session, so the shop page and its room both open with no
        // session.
        PaySessionStore(app).setPaySessionId(null)
        val shop = RunningApp.launch(ShopActivity2::class.java, started { core.AppNavigator().openShop(it, "aozora") })
        // R.id.btn_message is the shop page's message button; touch places the tap where it is
        // drawn.
        shop.touch(shop.findViewById(R.id.btn_message))
        val room = RunningApp.next(shop)
        assertTrue(room is MessageActivity)
        // The room asks its bar for a title only (none yet for a guest), never for the search.
        assertFalse(room.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.search_view).isShown)
        // The stand-in refuses a guest's room, and the app's sign-in state event turns the room to the log-in.
        assertTrue(shownTexts(room).containsAll(listOf("メッセージを送るには", "ログインしてください")))
        signInFromThePrompt(room)
        // The same room activity, not a new one, shows the conversation once the sign-in is done.
        assertTrue(shownTexts(room).contains("300mlです。ご検討ください。"))
        assertFalse(shownTexts(room).contains("ログインしてください"))
    }

    /** The prompt's ログイン touched at its place, then the sign-in page's form sent with the stand-in's account. */
    private fun signInFromThePrompt(screen: Activity) {
        // findViewsWithText matches any view whose text contains ログイン, ignoring case, so the
        // prompt's ログインしてください text is found too; first { it is Button } keeps only the button.
        screen.touch(ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, "ログイン", View.FIND_VIEWS_WITH_TEXT) }.first { it is Button })
        // Robolectric's web view runs no page: the log-in form is sent as it would send it, and its answer's
        // redirect goes to the dialog's web view.
        val form = URL(System.getProperty("base.baseUrl") + "web/dravilia/login/submit").openConnection() as HttpURLConnection
        // With redirects followed, the connection would fetch the target page and the Location
        // header read below would be gone.
        form.instanceFollowRedirects = false
        // With doOutput set, writing the body makes HttpURLConnection send a POST.
        form.doOutput = true
        // A form-encoded body; %40 is the encoded @ of the mail address.
        form.outputStream.use { it.write("mail_address=buyer%40example.com&password=password".toByteArray()) }
        // The latest dialog is the sign-in dialog that the touch on ログイン opened.
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview)
        // Nothing reads the response before getHeaderField, which is what sends the request; its
        // Location is then handed to the dialog's own client as a main-frame GET redirect without
        // a gesture.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(form.getHeaderField("Location"))
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Lets the signed-in state reach the screen and the screen reload before the caller reads
        // its texts.
        RunningApp.settle()
    }

    @Test
    fun aGuestsRoomListFromMyPageAsksForTheLogInAndListsTheRoomsOnceSignedIn() {
        PaySessionStore(app).setPaySessionId(null)
        val main = RunningApp.launch(MainActivity::class.java)
        // Switches MainActivity to the bottom bar's bottom_nav_others tab; settle then lets that
        // tab's content come in before its メッセージ entry is touched.
        main.touch(main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).findViewById(R.id.bottom_nav_others))
        RunningApp.settle()
        fingerOn(main.window.decorView, "メッセージ")
        val list = RunningApp.next(main)
        assertTrue(list is MessageRoomListActivity)
        // The list itself shows the log-in prompt to a guest, not a sign-in screen in front of it.
        assertTrue(shownTexts(list).containsAll(listOf("メッセージを送るには", "ログインしてください")))
        signInFromThePrompt(list)
        assertTrue(shownTexts(list).contains("青空雑貨店"))
        assertFalse(shownTexts(list).contains("ログインしてください"))
    }

    /** A room whose newest page is a full 50 messages: scrolled to its oldest end, the older ones come in too. */
    @Test
    fun aLongConversationsOlderMessagesComeInAtItsEnd() {
        val store = ApiStandIn.store!!
        // A new room for shop hoshizora, added to the shared store and removed in the finally
        // block.
        val long = standin.Store.Room("room-hoshizora-long", "hoshizora")
        (1..55).forEach { long.add(1, 0, "古い順 $it", null, null, store.now() - 600 + it) }
        store.rooms += long
        try {
            val room = RunningApp.launch(MessageActivity::class.java, started { MessageActivity.startWithShopId(it, "hoshizora") })
            val list = binding<MessageFragmentBinding>(room).recycler
            // itemCount is read again on each pass, so the second scroll reaches the end of the
            // list as it stands after the first pass's settle.
            repeat(2) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                RunningApp.settle(500)
            }
            // texts only sees rows that are laid out, so 古い順 1 is found only once its row has been
            // scrolled into view.
            assertTrue(texts(list).toString(), "古い順 1" in texts(list))
        } finally {
            store.rooms -= long
        }
    }

    @Test
    fun aMessageAboutAnItemCarriesTheItemAndShowsItsCard() {
        // As the item page's message button opens the room, with the item asked about.
        val room = RunningApp.launch(MessageActivity::class.java,
            started { MessageActivity.startWithShopId(it, "aozora", Item(id = "1001", shopId = "aozora")) })
        // The item given to startWithShopId goes with the room, so the message sent below carries
        // its id.
        val input = binding<MessageFragmentBinding>(room).inputArea
        input.messageEditText.setText("色違いはありますか？")
        room.touch(input.sendButton)
        RunningApp.settle()

        // The store records the item's id, 1001, on the message just sent.
        assertEquals("1001", ApiStandIn.store!!.rooms.first { it.shopId == "aozora" }.messages.last().get("item_id").asString)
        // 北欧マグカップ is the item's name, shown on its card next to the message.
        assertTrue(shownTexts(room).containsAll(listOf("北欧マグカップ", "色違いはありますか？")))
    }

    /**
     * Depth-first, a RecyclerView is returned before its children are searched, so an outer list
     * wins over a list nested in its rows; with none, the result is null.
     */
    private fun firstRecycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstRecycler(g.getChildAt(it)) } }

    @Test
    fun contactingTheShopAboutAnOrderOpensItsRoomWithTheOrderNumber() {
        val order = RunningApp.launch(OrderHistoryDetailActivity::class.java,
            started { OrderHistoryDetailActivity.start(it, "0A1B2C3D4E5F6071") })
        // The !! fails the test if the order screen holds no RecyclerView.
        val rows = firstRecycler(order.findViewById(android.R.id.content))!!
        // The order's rows are laid out as they are scrolled to; the contact row is near the end.
        val contact = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            // For each position the list scrolls there, settles 50 ms, and checks the laid-out
            // rows for a ContactDetailBinding; firstNotNullOf throws NoSuchElementException if no
            // position yields one.
            RunningApp.settle(50)
            (0 until rows.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? ContactDetailBinding }
        }
        contact.actionButton.performClick()

        val room = RunningApp.next(order)
        assertTrue(room is MessageActivity)
        // The room opens with the input already filled with a question about that order number.
        assertEquals("注文番号 0A1B2C3D4E5F6071 について問い合わせます。",
            binding<MessageFragmentBinding>(room).inputArea.messageEditText.text.toString())
        assertTrue(texts(room.window.decorView).contains("300mlです。ご検討ください。"))
    }

    @Test
    fun aNewMessageShowsABannerAndAnOpenRoomHoldsBackPushes() {
        val list = RunningApp.launch(MessageRoomListActivity::class.java)
        // An event for room-aozora-1, from shop aozora, with the text 発送しました, posted while the
        // room list is in front.
        AppEventBus.post(RoomMessageEvent("room-aozora-1", "m1", "aozora", "青空雑貨店", "発送しました", System.currentTimeMillis()))
        RunningApp.settle(300)
        // The banner is looked up in the list's own view tree; with no banner, findViewById
        // returns null and assertNotNull fails.
        val banner = list.findViewById<View>(R.id.message_app_notification_id)
        assertNotNull(banner)
        assertTrue(texts(banner).contains("発送しました"))

        // The click starts the room; its intent is taken below from the list's shadow.
        banner.performClick()
        val tracker = (app as BASEApp).messageStatusManager
        // The tracker is enabled while no room is open.
        assertTrue(tracker.isEnabled())
        // Built from the banner's intent; setup takes the room through create, start and resume.
        val room = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        RunningApp.settle(500)
        // While the room is resumed the tracker is disabled, and pausing the room enables it
        // again.
        assertFalse(tracker.isEnabled())
        room.pause()
        assertTrue(tracker.isEnabled())
    }

    @Test
    fun anImageISentIsDeletedFromItsPreview() {
        val store = ApiStandIn.store!!
        val room = store.rooms.first { it.shopId == "aozora" }
        val url = store.imageUrl("message/photo.png")!!
        // Adds a sent message with one image to the aozora room, as if it had already been sent.
        val sent = room.add(2, 0, null, null, null, store.now(), listOf(url))
        // The test later reads is_deleted from this same JSON object.
        val image = sent.getAsJsonArray("images")[0].asJsonObject
        // As a tap on the image in its room opens it (AppNavigator.openImageMessage).
        val preview = RunningApp.launch(UrlImagePreviewActivity::class.java, started {
            // The preview gets the message id, the room id, the image id and the image URL; the
            // last argument is true.
            UrlImagePreviewActivity.start(it, sent.get("id").asString, room.id, image.get("id").asString, url, true)
        })

        // Its menu, touched where it stands on the preview.
        start.fingerOn(preview.window.decorView, "メニュー")
        // The menu is a platform popup, outside the activity's window, so Espresso must be pointed
        // at that root to find 削除.
        onView(withText("削除")).inRoot(isPlatformPopup()).perform(click())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RunningApp.settle()

        assertTrue(image.get("is_deleted").asBoolean)
        assertEquals("画像を削除しました", ShadowToast.getTextOfLatestToast())
        // After the deletion the preview finishes itself.
        assertTrue(preview.isFinishing)
    }

    /** Stands in for the photo picker's provider: one picked picture (its bytes are read through the resolver). */
    class PickedPictures : ContentProvider() {
        /**
         * 2048 bytes counting up and wrapping every 256; the test compares the uploaded file with
         * these bytes.
         */
        val bytes = ByteArray(2048) { it.toByte() }
        override fun onCreate() = true
        /**
         * Whatever the URI or projection, it answers one row: the name photo.jpg and a size of
         * 2048.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("photo.jpg", bytes.size)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPictureFromTheGalleryIsSentToTheShop() {
        // Registers the provider under the authority test.picked and returns the instance, whose
        // bytes the test reads.
        val picker = Robolectric.setupContentProvider(PickedPictures::class.java, "test.picked")
        val picked = Uri.parse("content://test.picked/1")
        // Opening the picked URI through the resolver yields a new stream over the provider's
        // bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { java.io.ByteArrayInputStream(picker.bytes) }
        val room = RunningApp.launch(MessageActivity::class.java, started { MessageActivity.startWithShopId(it, "aozora") })
        fingerOn(room.window.decorView, "画像")
        RunningApp.settle(200)
        // The latest dialog is the image source choice opened by the 画像 touch.
        val choice = ShadowDialog.getLatestDialog().window!!.decorView
        // The same depth-first search as firstRecycler, here for the dialog's
        // SelectImageSourceDialogBinding.
        fun sourceBinding(v: View): SelectImageSourceDialogBinding? = DataBindingUtil.getBinding<ViewDataBinding>(v) as? SelectImageSourceDialogBinding
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sourceBinding(g.getChildAt(it)) } }
        sourceBinding(choice)!!.messageText.performClick()
        RunningApp.settle(200)

        // peek leaves the request queued; its intent is used only to address the answer below.
        val pick = shadowOf(room).peekNextStartedActivityForResult().intent
        // Answers the picker request with RESULT_OK and the picked URI, as a picker app would.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, android.content.Intent().setData(picked))
        binding<MessageFragmentBinding>(room).inputArea.sendButton.performClick()
        RunningApp.settle()

        val sent = ApiStandIn.store!!.rooms.first { it.shopId == "aozora" }.messages.last()
        // single() fails unless the message carries exactly one image.
        val url = sent.getAsJsonArray("images").single().asJsonObject.get("url").asString
        // The store keeps uploads by file name, so the URL's last path segment finds the upload,
        // whose bytes must equal the provider's exactly.
        assertTrue(ApiStandIn.store!!.uploads[url.substringAfterLast('/')]!!.contentEquals(picker.bytes))
    }
}
