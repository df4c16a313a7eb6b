package `in`.thebase.base.contents.item3

import start.fingerOn
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.AgeVerificationDialog
import app.item.NotificationSettingsDialog
import core.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.cart.CheckoutCartActivity
import `in`.thebase.base.cart.CheckoutCartWebViewActivity
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.view.widget.SquareImageView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ApiStandIn
import ui.ItemInfoTopBeforeSaleBinding
import start.RunningApp
import java.time.Duration

/** The item screen as AppNavigator opens it, its data from the API stand-in, and what it does. */
@RunWith(RobolectricTestRunner::class)
class ItemInfoTest {

    private fun open(itemId: String): ItemInfoActivity3 {
        // The device key that the app's start registers; the cart and favourites are kept under it.
        prefs.AppPrefs(prefs.PrefManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())).uniqueKey = "device-item-test"
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator().openItemStock(from, itemId)
        return (RunningApp.next(from) as ItemInfoActivity3).also { RunningApp.settle() }
    }

    private fun fragment(a: ItemInfoActivity3) =
        a.supportFragmentManager.findFragmentByTag(ItemInfoFragment::class.java.simpleName) as ItemInfoFragment

    /** Lays the list out tall enough for all its sections and lets the bindings run. */
    private fun texts(a: Activity): List<String> {
        layOut(a.findViewById(R.id.recycler))
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    private fun layOut(list: RecyclerView) {
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            list.layout(0, 0, 1080, list.measuredHeight)
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        }
    }

    private fun click(a: Activity, text: String) {
        layOut(a.findViewById(R.id.menu_recycler))
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(a.window.decorView) ?: error("no view shows $text")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        RunningApp.settle()
    }

    private fun dialogs(a: FragmentActivity) = a.supportFragmentManager.fragments.map { it::class.java.simpleName + " " + it.arguments?.let { b -> b.keySet().map { k -> k + "=" + b.get(k) } } }

    private fun dialog(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag)

    private fun cartLines() = ApiStandIn.store!!.customers.values.flatMap { it.carts }.flatMap { it.lines }
        .map { it.getAsJsonObject("line_item").get("item_id").asString to it.get("quantity").asInt }

    @Test
    fun itemDetailShowsNamePriceShopAndRelatedItems() {
        val a = open("1001")
        val shown = start.listedTexts(a.window.decorView)
        assertTrue(shown.contains("北欧マグカップ"))
        assertTrue(shown.any { it.contains("1,800") })
        assertTrue(shown.any { it.contains("青空雑貨店") })
    }

    /** An item with few left says so under its name, its thresholds from the remote config the app's start fetched. */
    @Test
    fun anItemWithFewLeftShowsItsStockNote() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        val unparsed = mutableListOf<Throwable>()
        val tree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t is NumberFormatException) unparsed += t }
        }
        timber.log.Timber.plant(tree)
        try {
            val a = open("3002")
            val list = a.findViewById<RecyclerView>(R.id.recycler).also(::layOut)
            val shown = start.shownTexts(list)
            assertTrue(shown.toString(), a.getString(R.string.item_info_stock_less) in shown)
            assertEquals(emptyList<Throwable>(), unparsed)
        } finally {
            timber.log.Timber.uproot(tree)
        }
    }

    /** An item on sale from a date with no end date gives that start date and 〜 as its sales period, no end of sale. */
    @Test
    fun aSaleWithNoEndDateShowsItsStartAsThePeriod() {
        val item = ApiStandIn.store!!.item("1001")!!
        item.addProperty("sales_start_timestamp", 1767225600L)
        try {
            val a = open("1001")
            val from = android.text.format.DateFormat.format("yy年M月d日 HH:mm", 1767225600L * 1000).toString()
            val shown = start.listedTexts(a.window.decorView)
            assertTrue(shown.toString(), "$from ${a.getString(R.string.item_info_sales_period_tilde)}" in shown)
        } finally {
            item.remove("sales_start_timestamp")
        }
    }

    /** On a phone tall enough that the buy buttons show: カートに入れる touched at its place. */
    @Test @Config(qualifiers = "h1000dp")
    fun addToCartPutsTheItemInTheStandInsCart() {
        val a = open("1002")
        fingerOn(a.window.decorView, "カートに入れる")
        RunningApp.settle()
        assertTrue(("1002" to 1) in cartLines())
        // The toolbar's cart icon shows the cart's new count.
        val badge = a.findViewById<ViewGroup>(R.id.pane_right_buttons).findViewWithTag<View>("cart").findViewById<TextView>(R.id.txt_badge)
        assertTrue(badge.isShown && badge.text.toString().toInt() > 0)
    }

    @Test @Config(qualifiers = "h1000dp")
    fun buyNowOpensTheCheckoutPageOfTheNewCart() {
        val a = open("2002")
        fingerOn(a.window.decorView, a.getString(R.string.button_buy_now))
        RunningApp.settle()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CheckoutCartWebViewActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("key_url")!!.startsWith(System.getProperty("base.baseUrl")!!.removeSuffix("/")))
        assertTrue(("2002" to 1) in cartLines())
    }

    /** 購入手続きへ, touched at its place while the shop's cart already has a line, opens the cart screen with that shop's lines. */
    @Test @Config(qualifiers = "h1000dp")
    fun buyNowWithLinesInTheShopsCartOpensTheCart() {
        val store = ApiStandIn.store!!
        try {
            val first = open("2003")
            fingerOn(first.window.decorView, "カートに入れる")
            RunningApp.settle()
            val a = open("2002")
            fingerOn(a.window.decorView, a.getString(R.string.button_buy_now))
            RunningApp.settle()
            assertEquals(CheckoutCartActivity::class.java.name, shadowOf(a).peekNextStartedActivity()?.component?.className)
            val shown = start.shownTexts(RunningApp.next(a))
            assertTrue(shown.toString(), shown.containsAll(listOf("こもれび珈琲", "浅煎りエチオピア 200g", "珈琲クッキー缶")))
        } finally {
            synchronized(store) { store.customers.values.forEach { c -> c.carts.removeAll { it.shopId == "komorebi" } } }
        }
    }

    /** A sold-out item's page shows 在庫なし where the buy buttons go, and neither button. */
    @Test @Config(qualifiers = "h1000dp")
    fun aSoldOutItemShowsOutOfStockInPlaceOfTheBuyButtons() {
        val shown = start.shownTexts(open("1004"))
        assertTrue(shown.toString(), "在庫なし" in shown && "購入手続きへ" !in shown && "カートに入れる" !in shown)
    }

    /** The snackbar a heart brings shows whole below the toolbar, and its リストに追加 touched at its place opens the lists. */
    @Test
    fun theFavouriteSnackbarShowsBelowTheToolbarAndItsActionOpensTheLists() {
        val a = open("2001")
        fingerOn(a.window.decorView, a.getString(R.string.item_info_favorite))
        RunningApp.settle(500)
        val text = a.findViewById<TextView>(R.id.snackbar_text)
        val toolbar = a.findViewById<View>(R.id.toolbar)
        val top = IntArray(2).also { text.getLocationInWindow(it) }[1]
        assertTrue(text.text.toString() == a.getString(R.string.do_favorite) && top >= toolbar.bottom && text.layout.height <= text.height - text.totalPaddingTop - text.totalPaddingBottom)
        fingerOn(a.window.decorView, a.getString(R.string.add_to_list))
        RunningApp.settle(500)
        assertTrue(dialogs(a).toString(), dialog(a, app.favoritefolder2.FavoriteFolderSelectDialogFragment::class.java.name) != null)
    }

    /** Opened by its link from MainActivity, the page shows its top, the top row with its heart whole below the toolbar (a 360 x 640 dp phone, text measured as on it). */
    @Test @Config(qualifiers = "w360dp-h640dp", shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePageOpensAtItsTop() {
        prefs.AppPrefs(prefs.PrefManager(ApplicationProvider.getApplicationContext())).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val main = RunningApp.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("baseec://item?item_id=1002")))
        val a = RunningApp.launch(ItemInfoActivity3::class.java, RunningApp.started(main).last { it.component?.className == ItemInfoActivity3::class.java.name })
        val list = a.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("scrolled by ${list.computeVerticalScrollOffset()} px", !list.canScrollVertically(-1))
        val heartRow = DataBindingUtil.getBinding<ItemInfoTopBeforeSaleBinding>(list.getChildAt(0))!!.mTopLayout
        val bar = a.findViewById<View>(R.id.app_bar)
        val (rowAt, barAt) = listOf(heartRow, bar).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(rowAt >= barAt + bar.height)
    }

    /** On a phone tall enough that the price row shows below the top row. */
    @Test @Config(qualifiers = "h800dp")
    fun favouritingASoldOutItemSavesItAndOffersNotifications() {
        ApiStandIn.store!!.item("1002")!!.addProperty("stock", 0)
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Favourites are kept per device: a user who has not logged in favourites too.
        try {
            val a = open("1002")
            // The top row's お気に入り, touched at its place.
            fingerOn(a.window.decorView, a.getString(R.string.item_info_favorite))
            RunningApp.settle()
            assertTrue(ApiStandIn.store!!.devices.values.any { "1002" in it.favs })
            assertTrue(dialog(a, NotificationSettingsDialog::class.java.name) != null)
            // The page follows it: the touched top row's heart is on, the price row shows the new count.
            val list = a.findViewById<RecyclerView>(R.id.recycler)
            val top = DataBindingUtil.getBinding<ItemInfoTopBeforeSaleBinding>(list.getChildAt(0))!!.mTopLayout.getChildAt(0) as ImageView
            assertTrue(fragment(a).viewModel.getAnalytics().roundedFavCount in RunningApp.texts(list) && shadowOf(top.drawable).createdFromResId == R.drawable.ic_item_fav_on)
        } finally {
            ApiStandIn.store!!.item("1002")!!.addProperty("stock", 8)
        }
    }

    @Test
    fun theItemsImageShowsAndOpensItsImages() {
        val a = open("1001")
        layOut(a.findViewById(R.id.recycler))
        fun images(v: View): List<View> = (if (v.javaClass == SquareImageView::class.java && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } } ?: emptyList())
        images(a.window.decorView).single().performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ItemImagesActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringArrayListExtra("extra_image_urls")!!.single().endsWith("/item/1001.png"))
    }

    @Test
    fun shareSendsTheItemsNameShopAndLink() {
        val a = open("1001")
        click(a, a.getString(R.string.item_info_share))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, next.action)
        val sent = next.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sent.startsWith("北欧マグカップ | 青空雑貨店 "))
    }

    @Test
    fun buyingFromAnAgeRestrictedShopAsksForConfirmationFirst() {
        ApiStandIn.store!!.shopOf("hoshizora")!!.addProperty("age_verification", true)
        try {
            val a = open("3002")
            fragment(a).viewModel.getItemView().onAddToCartClicked(View(a))
            RunningApp.settle()
            val shown = a.supportFragmentManager.fragments.map { it::class.java.name + " " + (it as? androidx.fragment.app.DialogFragment)?.dialog?.let { d -> org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { x -> (x as? android.app.AlertDialog)?.let { shadowOf(it).message } } } }
            assertEquals(null, shadowOf(a).peekNextStartedActivity())
            val d = a.supportFragmentManager.fragments.filterIsInstance<AgeVerificationDialog>().single()
            // The age typed and the submit button touched at its place in the dialog.
            val root = d.dialog!!.window!!.decorView
            d.binding.ageInput.setText("25")
            RunningApp.settle()
            touch(root, d.binding.submit)
            assertEquals(CheckoutCartWebViewActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        } finally {
            ApiStandIn.store!!.shopOf("hoshizora")!!.addProperty("age_verification", false)
        }
    }

    /** An age of 25 corrected to 2 turns the submit button off again. */
    @Test
    fun anAgeCorrectedToUnderTwentyDisablesSubmitAgain() {
        val store = ApiStandIn.store!!
        // The shop's cart starts and ends empty, so that 購入手続きへ asks for the age rather than opening the cart.
        fun emptyCart() = synchronized(store) { store.customers.values.forEach { c -> c.carts.removeAll { it.shopId == "hoshizora" } } }
        store.shopOf("hoshizora")!!.addProperty("age_verification", true)
        emptyCart()
        try {
            val a = open("3002")
            fragment(a).viewModel.getItemView().onAddToCartClicked(View(a))
            RunningApp.settle()
            val d = a.supportFragmentManager.fragments.filterIsInstance<AgeVerificationDialog>().single()
            d.binding.ageInput.setText("25")
            RunningApp.settle()
            d.binding.ageInput.setText("2")
            RunningApp.settle()
            assertFalse(d.binding.submit.isEnabled)
        } finally {
            store.shopOf("hoshizora")!!.addProperty("age_verification", false)
            emptyCart()
        }
    }

    /** A finger on [v]'s centre, sent to [root]: whatever is drawn at that point gets it, as on a phone. */
    private fun touch(root: View, v: View) {
        fingerOn(v, root)
        RunningApp.settle()
    }

    /** A finger on the size M row (its radio button takes no touch of its own) chooses M, and a finger on OK puts M in the cart. */
    @Test
    fun aSizeTouchedInTheVariationDialogGoesToTheCart() {
        val (root, list) = cartDialog("3001")
        val store = ApiStandIn.store!!
        try {
            touch(root, row(list, "M"))
            touch(root, root.findViewById(R.id.btn_ok))
            val variations = store.customers.values.flatMap { it.carts }.flatMap { it.lines }.map { it.getAsJsonObject("line_item") }
                .filter { it.get("item_id").asString == "3001" }.map { it.get("variation_id").asString }
            assertEquals(listOf("7002"), variations)
        } finally {
            // The shop's cart goes, so that the other tests' buying from this shop starts from none.
            synchronized(store) { store.customers.values.forEach { c -> c.carts.removeAll { it.shopId == "hoshizora" } } }
        }
    }

    /** The variation and options dialog that the cart button of item [itemId] opens: its window's root and its list. */
    private fun cartDialog(itemId: String): Pair<View, RecyclerView> {
        val a = open(itemId)
        fragment(a).viewModel.getItemView().onCartClicked(View(a))
        RunningApp.settle(500)
        return variationDialog(a)
    }

    /** The page's size row, touched at its place, gives the choice again after the sold-out 紺 is refused, and カートに入れる sends the size chosen there. */
    @Test @Config(qualifiers = "h1000dp")
    fun theSizeChosenFromThePagesSizeRowIsTheOneSent() {
        val a = open("1001")
        fun chooseAndAddToCart(size: String) {
            fingerOn(a.window.decorView, a.getString(R.string.item_top_variation_and_option))
            RunningApp.settle(500)
            val (root, list) = variationDialog(a)
            touch(root, row(list, size))
            touch(root, root.findViewById(R.id.btn_ok))
            // The row shows the size chosen.
            assertTrue(size in start.shownTexts(a.findViewById(R.id.recycler)))
            fingerOn(a.window.decorView, "カートに入れる")
            RunningApp.settle()
        }
        chooseAndAddToCart("紺")
        val refused = a.supportFragmentManager.fragments.filterIsInstance<app.dialogs.ConfirmDialogFragment>().single().dialog!!.window!!.decorView
        assertTrue(start.shownTexts(refused).toString(), start.shownTexts(refused).any { it.startsWith("在庫が不足しています") })
        fingerOn(refused, "OK")
        chooseAndAddToCart("白")
        val variations = ApiStandIn.store!!.customers.values.flatMap { it.carts }.flatMap { it.lines }.map { it.getAsJsonObject("line_item") }
            .filter { it.get("item_id").asString == "1001" }.map { it.get("variation_id").asString }
        assertEquals(listOf("5001"), variations)
    }

    /** The variation and options dialog shown on [a]: its window's root and its list. */
    private fun variationDialog(a: FragmentActivity): Pair<View, RecyclerView> {
        val root = a.supportFragmentManager.fragments.filterIsInstance<app.dialogs.VariationOptionDialog>().single().dialog!!.window!!.decorView
        return root to generateSequence(listOf(root)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().first()
    }

    /** The row of the dialog's list that shows [text], scrolled into view. */
    private fun row(list: RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i)
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in start.shownTexts(it) }
    }

    @Test
    fun aWrappingChosenInTheOptionsDialogGoesToTheCartAtItsPrice() {
        val (options, list) = cartDialog("1003")
        row(list, "ラッピング")
        val wrapped = row(list, "あり")
        assertTrue(start.shownTexts(wrapped).toString(), "¥200" in start.shownTexts(wrapped))
        generateSequence(listOf(wrapped)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().first { it.hasOnClickListeners() }.performClick()
        options.findViewById<View>(R.id.btn_ok).performClick()
        RunningApp.settle()
        val line = ApiStandIn.store!!.customers.values.flatMap { it.carts }.flatMap { it.lines }
            .single { it.getAsJsonObject("line_item").get("item_id").asString == "1003" }
        val option = line.getAsJsonObject("line_item").getAsJsonArray("item_options").single().asJsonObject
        assertEquals(listOf(2, 22, 200), listOf(option.get("item_option_id").asInt, option.get("item_variation_id").asInt, option.getAsJsonObject("version").get("price").asInt))
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
