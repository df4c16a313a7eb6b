/*
 * Keeps the pay session id in Hawk storage. The constructor runs Hawk.init(context).build(), so
 * the getter, presence check and setter are called only after an instance exists.
 */
package prefs

import android.content.Context
import com.orhanobut.hawk.Hawk

class PaySessionStore(context: Context) {

    val paySessionId: String?
        get() = Hawk.get<String>(HAWK_KEY_PAY_SESSION_ID)

    /**
     * Checks only that the key exists, without reading the value.
     */
    val isPaySessionIdSet: Boolean
        get() = Hawk.contains(HAWK_KEY_PAY_SESSION_ID)

    init {
        Hawk.init(context).build()
    }

    fun setPaySessionId(paySessionId: String?) {
        Hawk.put(HAWK_KEY_PAY_SESSION_ID, paySessionId)
    }

    companion object {

        private const val HAWK_KEY_PAY_SESSION_ID = "__pay_session_id__"
    }
}
