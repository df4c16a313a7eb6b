/*
 * Shows a debug list of key and value pairs and copies a tapped value to the clipboard. onCreate
 * injects the dependencies, and onCreateView then reads them through buildStatusList. That list
 * draws on preferences, the Firebase options resource, the application label and the base URL.
 * StatusAdapter draws each pair into a row, reusing rows through a ViewHolder kept in the view
 * tag. onItemClick copies the tapped value as plain text and shows a toast, and onDestroyView
 * drops the view references.
 */
package `in`.thebase.base.debug

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.deeplink.ToastHelper
import app.dravilia.WebUrls
import com.google.firebase.FirebaseOptions
import config.EnvironmentConfig
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager

class StatusFragment : BaseFragment(), AdapterView.OnItemClickListener {

    companion object FragmentFactory {

        fun create(): StatusFragment {
            return StatusFragment()
        }
    }

    /**
     * Row model whose value is never null, because buildStatusList turns each missing source into
     * an empty string.
     */
    private inner class StatusItem(val key: String, val value: String)

    @Inject
    lateinit var baseApiWebUrls: WebUrls
    @Inject
    lateinit var prefManager: PrefManager
    @Inject
    lateinit var basePrefManager: AppPrefs
    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig
    @Inject
    lateinit var autoBackupPreferences: PaySessionStore

    private var listView: ListView? = null
    private var adapter: StatusAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, since buildStatusList reads the lateinit fields and would
        // throw if they were still unset.
        component.injectStatusFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dfragment_status, container, false)

        listView = view.findViewById<View>(R.id.list_status) as ListView

        val context = requireContext()
        // Values are read once here, so the list shows the state at view creation and is not
        // refreshed while it stays on screen.
        val statusItems = buildStatusList()
        adapter = StatusAdapter(context, statusItems)
        listView?.adapter = adapter
        listView?.onItemClickListener = this

        return view
    }

    /**
     * Builds the rows in a fixed display order. Each nullable source falls back to an empty
     * string, which onItemClick later treats as nothing to copy.
     */
    private fun buildStatusList(): List<StatusItem> {
        val items = ArrayList<StatusItem>()
        val uniqueKey = basePrefManager.uniqueKey ?: ""
        items.add(StatusItem("unique_key", uniqueKey))
        val paySessionId = autoBackupPreferences.paySessionId ?: ""
        items.add(StatusItem("pay_session_id", paySessionId))
        val privateKey = prefManager.getString("PrefPrivateKey") ?: ""
        items.add(StatusItem("private_key", privateKey))
        // The result is converted with toString, so this row always has a non-empty, copyable
        // value.
        val onceLogin = prefManager.getBoolean("PrefOnceLogin").toString()
        items.add(StatusItem("once_login", onceLogin))
        // fromResource returns null when the Firebase options resource is absent, and that case
        // shows an empty project id.
        val firebaseProjectId = FirebaseOptions.fromResource(requireContext())?.projectId ?: ""
        items.add(StatusItem("firebase_project_id", firebaseProjectId))
        val fcmRegistrationId = prefManager.getString("PrefFcmRegistrationId") ?: ""
        items.add(StatusItem("fcm_registration_id", fcmRegistrationId))
        val pushId = prefManager.getString("PrefPushId") ?: ""
        items.add(StatusItem("push_id", pushId))
        val pushApnToken = prefManager.getString("PrefPushApnTokenId") ?: ""
        items.add(StatusItem("push_apn_token", pushApnToken))
        // The label comes from the application info through PackageManager, which resolves a
        // resource-based label as well as a literal one.
        val appName = requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString()
        items.add(StatusItem("app_name", appName))
        val server = baseApiWebUrls.baseUrl()
        items.add(StatusItem("server", server))
        val adType = prefManager.getString("PrefAdType") ?: ""
        items.add(StatusItem("ad_type", adType))
        return items
    }

    /**
     * Releases the list and adapter so the destroyed view hierarchy is not kept alive while the
     * fragment instance survives, for example on the back stack.
     */
    override fun onDestroyView() {
        listView = null
        adapter = null
        super.onDestroyView()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The position is resolved through the ListView so it maps back to the adapter's
        // StatusItem.
        val listView = parent as ListView
        val statusItem = listView.getItemAtPosition(position) as StatusItem
        // An empty value, such as an unset preference, produces no clip and no toast.
        if (statusItem.value.length == 0) {
            return
        }

        val item = ClipData.Item(statusItem.value)
        val mimeTypes = arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)
        // The clip carries the label text_data and is declared as plain text.
        val description = ClipDescription("text_data", mimeTypes)
        val clip = ClipData(description, item)
        val activity = requireActivity()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        // The toast quotes the copied value back to confirm the copy.
        ToastHelper.showText(requireContext(), "「" + statusItem.value + "」をコピーしたよ！")
    }

    private inner class StatusAdapter internal constructor(context: Context, objects: List<StatusItem>) : ArrayAdapter<StatusItem>(context, R.layout.dview_status_list_item, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val holder: ViewHolder
            // Only new rows inflate and look up the two TextViews. Recycled rows fetch the holder
            // stored in tag, which avoids repeated findViewById calls.
            if (view == null) {
                view = View.inflate(context, R.layout.dview_status_list_item, null)
                holder = ViewHolder()
                holder.keyView = view!!.findViewById<View>(R.id.txt_key) as TextView
                holder.valueView = view.findViewById<View>(R.id.txt_value) as TextView
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            // getItem is nullable, so the safe calls set null text instead of throwing.
            val statusItem = getItem(position)
            holder.keyView?.text = statusItem?.key
            holder.valueView?.text = statusItem?.value
            return view
        }

        private inner class ViewHolder {
            var keyView: TextView? = null
            var valueView: TextView? = null
        }
    }
}
