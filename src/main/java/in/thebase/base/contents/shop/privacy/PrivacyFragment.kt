/*
 * Web fragment that loads a fixed privacy policy page.
 */
package `in`.thebase.base.contents.shop.privacy

import android.os.Bundle
import app.deeplink.AppLog
import `in`.thebase.base.view.fragment.WebFragment

class PrivacyFragment : WebFragment() {

    private val policyUrl: String
        get() {
            // Each read of this getter logs the address before returning it; onCreate reads it
            // once to set the page to load.
            val url = "https://company.example/privacy/"
            AppLog.logInfo("Privacy policy URL : %s", url)
            return url
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = policyUrl
    }

    companion object {

        fun newInstance(): PrivacyFragment {
            return PrivacyFragment()
        }
    }
}
