/*
 * The activity takes a shop notification id from its launch extras, or from saved state when it is
 * recreated, and builds a one-page adapter whose page is an IxveNorFragment created with that id.
 * Each page selection, both the first one and any later one, asks the adapter for the live
 * fragment and has it record a screen view. The same id is written to saved state and also picks
 * the toolbar title. onDestroy drops the adapter and pager references.
 */
package `in`.thebase.base.contents.shop_push

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.deeplink.EventBusHelper
import app.notify.ToolbarController
import app.prefs.NotificationPrefs
import app.ixvenor.BaseShopCheck
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Shows one shop notification as the only page of a ViewPager. The screen closes on any
 * configuration change and on a SignInStateEvent.
 */
class IxveNorActivity : BaseActivity() {

    lateinit var viewModelFactory: NotificationPrefs
    /**
     * Stays null when neither the intent nor saved state has the key; the page is then built with
     * an empty id.
     */
    private var shopNotificationId: String? = null

    private var pager: ViewPager? = null

    private var pagerAdapter: IxveNorPagerAdapter? = null

    private fun setupPager() {
        // The list holds exactly one entry, which may be null, so getCount returns 1.
        val ids: MutableList<String?> = ArrayList()
        ids.add(shopNotificationId)

        pagerAdapter = IxveNorPagerAdapter(supportFragmentManager, ids)
        pager?.adapter = pagerAdapter
        // With a single page, this limit keeps no extra pages alive.
        pager?.offscreenPageLimit = 2
        // With one entry this always gives 0, whether or not the id matches.
        val focus: Int = findIndex(shopNotificationId, ids)
        pager?.currentItem = focus
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                notifyPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listener is added after currentItem is set, so it never sees the first selection;
        // this call reports that selection directly.
        notifyPageSelected(focus)
    }

    /**
     * Linear search using ==, so a null id matches a null entry; an id that is not found falls
     * back to page 0.
     */
    private fun findIndex(shopNotificationId: String?, ids: List<String?>): Int {
        for (i in ids.indices) {
            if (ids[i] == shopNotificationId) return i
        }
        return 0
    }

    companion object {
        private val LAYOUT_ID: Int = R.layout.activity_shop_push
        fun start(context: Context, shopNotificationId: String) {
            val intent: Intent = createIntent(context, IxveNorActivity::class.java)
            // onCreate and onSaveInstanceState use the same key, and the fragment's arguments use
            // it too.
            intent.putExtra("key_shop_notification_id", shopNotificationId)
            context.startActivity(intent)
        }
    }

    private fun notifyPageSelected(position: Int) {
        // Gives null when the pager is unset or the page is not a Fragment. Only IxveNorFragment
        // pages are tracked.
        val fragment: Fragment? = pagerAdapter?.findFragment(pager, position)
        if (fragment is IxveNorFragment) {
            fragment.trackScreenView()
        }
    }

    private inner class IxveNorPagerAdapter(fm: FragmentManager, private val ids: List<String?>?) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return if (ids == null) 0 else ids.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return createFragment(position)
        }

        private fun createFragment(position: Int): Fragment {
            // A null entry or an out-of-range position gives the fragment an empty id.
            val id: String = ids?.getOrNull(position) ?: ""
            return IxveNorFragment.newInstance(id)
        }

        fun findFragment(viewPager: ViewPager?, position: Int): Fragment? {
            return if (viewPager != null) {
                // FragmentPagerAdapter.instantiateItem gives back the fragment already registered
                // for this position, or creates one through getItem.
                val o: Any? = instantiateItem(viewPager, position)
                if (o is Fragment) o as Fragment? else null
            } else null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes this screen
        onBackPressed()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectIxveNorActivity(this)

        val bundle: Bundle? = intent.extras
        // Without extras the id keeps its current value, null on a first launch.
        if (bundle != null) {
            shopNotificationId = bundle.getString("key_shop_notification_id")
        }
        setContentView(LAYOUT_ID)
        pager = findViewById(R.id.pager)

        // The pager is built on every creation; when recreated, the id comes from saved state.
        if (savedInstanceState != null) {
            // Saved state overrides the intent extra, and it must be read before setupPager uses
            // the id.
            shopNotificationId = savedInstanceState.getString("key_shop_notification_id")
        }
        setupPager()
    }

    override fun onDestroy() {
        // Dropping these references means any later notifyPageSelected call finds no adapter and
        // does nothing.
        pagerAdapter = null
        pager = null
        super.onDestroy()
    }

    protected override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate has already built the pager, so it only refreshes the field.
        shopNotificationId = savedInstanceState.getString("key_shop_notification_id")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is stored before super so it is in the bundle when the framework saves it.
        outState.putString("key_shop_notification_id", shopNotificationId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Closes the screen when a SignInStateEvent arrives, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInOut(event: EventBusHelper.SignInStateEvent) {
        finish()
    }

    protected override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        showCloseIcon()
        // A null id is checked as an empty string.
        if (BaseShopCheck.isBase(shopNotificationId.orEmpty())) {
            toolbarManager.setTitleRes(R.string.shop_push_pay_id_title)
        } else {
            toolbarManager.setTitleRes(R.string.shop_push_title)
        }
    }
}
