/*
 * A debug screen shows the current internal API and cart endpoints and lets the user pick a
 * replacement host pair from a list. onCreate injects the dependencies, and onCreateView then
 * calls initViews, which reads both URLs from WebUrls into two labels and fills the list from
 * buildHostList. Tapping a row saves that host's two endpoints through ApiEnvironmentSettings and
 * shows them in the labels. This screen does not change the URLs that WebUrls reports. The shown
 * code never uses injector.
 */
package `in`.thebase.base.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import app.deeplink.ApiEnvironmentSettings
import app.deeplink.ToastHelper
import app.order.DebugQaHost
import app.dravilia.WebUrls
import `in`.thebase.base.R
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import prefs.AppPrefs

class DApiEnvFragment : BaseFragment(), AdapterView.OnItemClickListener {

    private var listView: ListView? = null
    private var adapter: MyAdapter? = null

    // view
    private var internalApiText: TextView? = null
    private var cartText: TextView? = null

    // inject API config
    @Inject
    lateinit var injector: AppPrefs
    @Inject
    lateinit var baseApiWebUrls: WebUrls
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var dApiEnvHelper: ApiEnvironmentSettings

    /**
     * A getter, so remote config is read again on every access. It prepends a fixed production
     * entry to the QA hosts. If reading them throws a RuntimeException, it shows a toast and
     * returns an empty list, so not even the production row appears.
     */
    private val buildHostList: List<Data>
        get() {
            val hostList: MutableList<Data> = ArrayList()
            try {
                val qaHosts = remoteConfigRepository.debugQaHosts
                // Arguments are name, cart domain and internal API domain, passed positionally to
                // DebugQaHost in that order.
                hostList.add(Data("本番", "https://cart-alb.shop.example", "https://dt.shop.example"))
                hostList.addAll(qaHosts.map { host -> Data(host) })
            } catch (ignored: RuntimeException) {
                showApiFetchError()
                return ArrayList()
            }
            return hostList
        }

    private fun showApiFetchError() {
        Toast.makeText(
            requireContext(),
            "API接続先の取得に失敗しました。\nアプリチームに問い合わせください。",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun initViews(rootView: View) {
        internalApiText = rootView.findViewById(R.id.txt_env_internal_api_now)
        cartText = rootView.findViewById(R.id.txt_env_cart_now)
        listView = rootView.findViewById(R.id.list)
        listView?.onItemClickListener = this
        // The adapter needs dApiEnvHelper to decide each row's warning label, so injection in
        // onCreate must already have run.
        adapter = MyAdapter(requireContext(), dApiEnvHelper).apply { addAll(buildHostList) }
        listView?.adapter = adapter

        internalApiText?.setText(baseApiWebUrls.baseUrl())
        cartText?.setText(baseApiWebUrls.cartApiUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectDApiEnvFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dfragment_api_env, container, false)
        initViews(view)
        return view
    }

    /**
     * Clears the view references so the fragment does not keep the old view hierarchy between
     * onDestroyView and a later onCreateView.
     */
    override fun onDestroyView() {
        internalApiText = null
        cartText = null
        listView = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * The cast holds because the adapter is filled only with Data. A row whose hostData is null
     * saves two nulls and clears both labels.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val item = parent.getItemAtPosition(position) as Data
        dApiEnvHelper.saveApiEnvironment(item.hostData?.internalApi, item.hostData?.cart)
        internalApiText?.setText(item.hostData?.internalApi)
        cartText?.setText(item.hostData?.cart)
        ToastHelper.showText(context, "環境を切り替えました。アプリを再起動してください。")
    }

    /**
     * Wraps a nullable DebugQaHost. The secondary constructor builds one from literal strings.
     */
    private class Data {
        val hostData: DebugQaHost?

        constructor(hostData: DebugQaHost?) {
            this.hostData = hostData
        }

        constructor(name: String, cartDomain: String, internalApiDomain: String) : this(
            DebugQaHost(
                name,
                cartDomain,
                internalApiDomain
            )
        )
    }

    private class MyAdapter(
        context: Context,
        private val dApiEnvHelper: ApiEnvironmentSettings
    ) : ArrayAdapter<Data?>(
        context, LIST_ITEM_LAYOUT
    ) {
        /**
         * Recycles convertView through a ViewHolder stored in its tag. The warning label is
         * visible only when isAllowedHost returns true for the row's internal API host.
         */
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val holder: ViewHolder
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(LIST_ITEM_LAYOUT, parent, false)
                holder = ViewHolder(view)
                view?.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val item = getItem(position)
            holder.titleView?.text = item?.hostData?.name
            holder.warningView?.visibility =
                if (dApiEnvHelper.isAllowedHost(item?.hostData?.internalApi)) View.VISIBLE else View.GONE
            // Never null here, because a missing convertView is replaced by a newly inflated view
            // above.
            return view!!
        }

        private class ViewHolder(rootView: View?) {
            val titleView: TextView? = rootView?.findViewById(R.id.txt_string)
            val warningView: TextView? = rootView?.findViewById(R.id.txt_warning)
        }

        companion object {
            private val LIST_ITEM_LAYOUT = R.layout.dview_string_list_item
        }
    }

    companion object {
        fun create(): DApiEnvFragment {
            return DApiEnvFragment()
        }
    }
}
