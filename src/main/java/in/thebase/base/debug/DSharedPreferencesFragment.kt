/*
 * A debug screen that lists selected preference values in a RecyclerView and lets a long press
 * clear one of them. The view is built from the injected stores when it is created, and two
 * buttons overwrite the token with random text or flip the cart flag. A long press removes the key
 * and posts RefreshEvent, and refresh() then refills the same adapter. Events are received only
 * between onStart and onStop, inside the view's lifetime, and injection in onCreate must come
 * before onCreateView reads the stores.
 */
package `in`.thebase.base.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.moshi.ApiClient
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import kotlin.random.Random
import app.prefs.NotificationPrefs
import org.greenrobot.eventbus.ThreadMode
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import app.decoration.BaseDataItem
import app.decoration.BaseItemAdapter
import app.decoration.BaseViewHolder
import app.decoration.ItemListController
import ui.ActionButtonsBinding
import ui.TextPairBinding
import ui.TextViewBinding
import app.deeplink.EventBusHelper
import app.deeplink.ToastHelper

/**
 * SharePrefsの中身を表示、一部を直接編集するテスト用フラグメント
 */
class DSharedPreferencesFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: ActionButtonsBinding? = null

    /**
     * Wires the RecyclerView; refresh() reads its items and adapter, so it must exist whenever
     * events can arrive.
     */
    private var listHelper: ItemListController? = null

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var basePrefManager: AppPrefs

    @Inject
    lateinit var autoBackupPreferences: PaySessionStore

    @Inject
    lateinit var logger2: NotificationPrefs

    @Inject
    lateinit var apiClient: ApiClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView, because populateAdapter reads these lateinit properties
        // and would throw if they were still unset.
        component.injectDSharedPreferencesFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ActionButtonsBinding>(inflater, R.layout.dfragment_preferences, container, false)

        initViews()
        return binding?.root
    }

    private fun initViews() {
        initRecyclerView()
    }

    override fun onDestroyView() {
        listHelper = null

        binding = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        listHelper = ItemListController(requireActivity(), binding?.recyclerView, LinearLayoutManager(requireActivity()))
        val adapter = MyAdapter(requireActivity())
        // Items are filled before the adapter is attached, so the first layout already shows every
        // row.
        populateAdapter(adapter)
        listHelper?.setAdapter(adapter)

        binding?.secondButton?.setOnClickListener {
            // Seeded from the clock, so each press gives a different value: "cu_test" plus 44 hex
            // digits, 51 characters in all.
            val random = Random(System.currentTimeMillis())
            val sb = StringBuilder("cu_test")
            repeat(44) {
                sb.append("0123456789abcdef"[random.nextInt(16)])
            }
            basePrefManager.setOpaqueToken(sb.toString())
            // The client is given the value read back from the store, so requests use whatever was
            // actually saved.
            apiClient.withBearerToken(basePrefManager.opaqueToken)
            ToastHelper.showText(requireContext(), "OqaqueTokenをデタラメにします")
        }

        binding?.thirdButton?.setOnClickListener {
            // An unset flag reads as false. A first press therefore writes true and shows the "新"
            // label, and a second press writes false and shows "旧".
            val use = prefManager.getBoolean("PrefUseCheckoutCart", false)
            prefManager.putBoolean("PrefUseCheckoutCart", !use)
            val label = if (!use) "新" else "旧"
            ToastHelper.showText(requireContext(), "${label}カートを使うようにします")
        }
    }

    private fun populateAdapter(adapter: MyAdapter) {
        val items = mutableListOf<BaseDataItem>()

        // Null strings become "" because ItemData takes a non-null value. PrefCartAmount below
        // shows the text "null" instead.
        items.add(ItemData("PrefUniqueKey", (prefManager.getString("PrefUniqueKey") ?: "")))
        items.add(ItemData("__pay_session_id__", (autoBackupPreferences.paySessionId ?: "")))
        items.add(ItemData("PrefOpaqueToken", (basePrefManager.opaqueToken ?: "")))
        items.add(ItemData("PrefOnceLogin", basePrefManager.isOnceLogIn))
        items.add(ItemData("PrefShowTutorial", basePrefManager.isShowWalkThrough))
        items.add(ItemData("PrefShowUpdateTutorial", basePrefManager.isShowUpdateWalkThrough))
        // Both FCM status keys default to true when absent, unlike the other flags.
        items.add(ItemData("PrefDeleteFcmTokenStatus", prefManager.getBoolean("PrefDeleteFcmTokenStatus", true)))
        items.add(ItemData("PrefSetFcmTokenStatus", prefManager.getBoolean("PrefSetFcmTokenStatus", true)))

        items.add(ItemData("PrefFirstTime", prefManager.getLong("PrefFirstTime", 0L)))
        items.add(ItemData("PrefReadNewsTime", prefManager.getLong("PrefReadNewsTime", 0L)))
        items.add(ItemData("PrefReadTimeLineTime", prefManager.getLong("PrefReadTimeLineTime", 0L)))
        items.add(ItemData("PrefReadPayIdNewsTime", prefManager.getLong("PrefReadPayIdNewsTime", 0L)))
        items.add(ItemData("PrefRateShowMillis", prefManager.getLong("PrefRateShowMillis", 0L)))
        items.add(ItemData("PrefBuyCount", prefManager.getInt("PrefBuyCount", 0)))
        items.add(ItemData("PrefUseCheckoutCart", prefManager.getBoolean("PrefUseCheckoutCart", false)))
        items.add(ItemData("PrefCartAmount", prefManager.getString("PrefCartAmount") ?: "null"))

        // Appends without clearing. refresh() clears listHelper's items first, so rows are not
        // listed twice.
        adapter.items.addAll(items)
    }

    /**
     * Runs on the main thread because it changes the adapter and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        listHelper?.items?.clear()

        // The cast needs listHelper and its adapter to be present. That holds while the fragment
        // is registered, since registration spans onStart to onStop.
        val adapter = listHelper?.adapter as MyAdapter
        populateAdapter(adapter)
        listHelper?.adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()

        // Registered only while started, so a RefreshEvent posted while stopped is not delivered
        // here.
        EventBusHelper.registerSafely(this)
    }

    override fun onStop() {
        EventBusHelper.unregisterSafely(this)
        super.onStop()
    }

    private inner class MyAdapter internal constructor(context: Context) : BaseItemAdapter(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only view types 0 and 1 occur, because they are the only numbers the data classes
            // pass to BaseDataItem.
            return createItemViewHolder(parent, viewType)!!
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // Type 0 rows are titles and type 1 rows are key/value items, matching the numbers
            // given by TitleData and ItemData.
            when (getItemViewType(position)) {
                0 -> {
                    holder as TitleViewHolder
                    val data = getItem(position) as TitleData
                    holder.bind(data)
                }

                1 -> {
                    holder as ItemViewHolder
                    val data: ItemData = getItem(position) as ItemData
                    holder.bind(data)
                }

                else -> {
                }
            }
        }

        /**
         * Returns null for any other view type.
         */
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
            return when (viewType) {
                0 -> TitleViewHolder.create(
                    requireContext(),
                    parent
                )

                1 -> ItemViewHolder.create(
                    requireContext(),
                    parent,
                    prefManager
                )

                else -> null
            }
        }
    }

    /**
     * The PrefManager is held so that a long press can remove the row's key.
     */
    private class ItemViewHolder(context: Context, itemView: View, private var prefManager: PrefManager?
    ) : BaseViewHolder<ItemData>(context, itemView), View.OnClickListener, View.OnLongClickListener {

        /**
         * Listeners cover the whole row, not a single text view.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        private var binding: TextPairBinding? = null

        fun setBinding(binding: TextPairBinding) {
            this.binding = binding
        }

        /**
         * Remembers the bound row, so the click handlers know which key to show or remove.
         */
        private var item: ItemData? = null

        protected fun clearViews() {
            binding?.primaryText?.text = null
            binding?.secondaryText?.text = null
        }

        override fun bind(data: ItemData?) {
            item = data
            // Old text is cleared first, so a null data leaves both fields empty rather than
            // showing the previous row.
            clearViews()

            binding?.primaryText?.text = data?.key
            // The value is already a string, because ItemData converts it.
            binding?.secondaryText?.text = data?.value
        }

        override fun onClick(v: View) {
            ToastHelper.showText(context, "長押しすると[${item?.key}]の値をクリアします")
        }

        override fun onLongClick(v: View): Boolean {
            prefManager?.remove(item?.key)
            // The pay session id is kept by its own store, not in these preferences.
            if (item?.key == "__pay_session_id__") PaySessionStore(context).setPaySessionId(null)
            ToastHelper.showText(context, "[${item?.key}]の値をクリアしました！！")
            // The event reaches refresh(), which reloads every row from storage so the cleared
            // value shows its default.
            EventBusHelper.postEvent(RefreshEvent())
            // Returning false leaves the long press unconsumed, so the plain click hint can also
            // appear when the finger lifts.
            return false
        }

        companion object {
            fun create(
                context: Context, parent: ViewGroup?, prefManager: PrefManager?
            ): ItemViewHolder {
                // attachToRoot is false because the RecyclerView adds the row itself.
                val binding = DataBindingUtil.inflate<TextPairBinding>(
                    LayoutInflater.from(context), R.layout.dview_preference_item, parent, false
                )

                val holder = ItemViewHolder(context, binding.root, prefManager)
                // The binding is set after construction. Until then bind() changes nothing,
                // because binding is null.
                holder.setBinding(binding)

                return holder
            }
        }

    }

    private class TitleViewHolder(context: Context, itemView: View) :
        BaseViewHolder<TitleData>(
            context, itemView
        ) {
        private var binding: TextViewBinding? = null

        fun setBinding(binding: TextViewBinding) {
            this.binding = binding
        }

        override fun bind(data: TitleData?) {
            // A null data or title leaves the label empty.
            binding?.label?.text = data?.title
        }

        companion object {
            fun create(
                context: Context, parent: ViewGroup?
            ): TitleViewHolder {
                val binding = DataBindingUtil.inflate<TextViewBinding>(
                    LayoutInflater.from(context), R.layout.dview_preference_title, parent, false
                )

                val holder = TitleViewHolder(context, binding.root)
                holder.setBinding(binding)

                return holder
            }
        }
    }

    private inner class TitleData protected constructor() :
        BaseDataItem(0) {
        lateinit var title: String
    }

    private inner class ItemData(key: String, value: Any) : BaseDataItem(1) {
        val key = key
        /**
         * Boolean, Long and Int values are turned into text through the template. For example, a
         * Long of 0 shows as "0" and false shows as "false".
         */
        val value = "$value"
    }

    /**
     * Carries no data; it only signals that the list should be reloaded.
     */
    class RefreshEvent : EventBusHelper.BaseEvent()

    companion object {
        /**
         * Returns a new fragment with no arguments; everything it shows comes from injection.
         */
        fun create(): DSharedPreferencesFragment {
            return DSharedPreferencesFragment()
        }
    }
}
