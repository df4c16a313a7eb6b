package app.feature2

import android.net.Uri
import android.os.Bundle
import app.dravilia.WebUrls
import app.navigation3.AppNavigator
import `in`.thebase.base.view.fragment.WebFragment
import javax.inject.Inject

/**
 * A feature whose link is a web page: the page in the WebView; taps on its links are reported with
 * the feature's id.
 */
class FeatureDetailFragment : WebFragment() {

    @Inject
    lateinit var webUrls: WebUrls

    @Inject
    lateinit var navigation: AppNavigator

    private var featureId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectFeatureDetailFragment(this)
        featureId = arguments?.getString(KEY_FEATURE_ID)
    }

    override fun createLinkArgs(uri: Uri?): Bundle =
        super.createLinkArgs(uri).apply { putString("feature_id", featureId) }

    companion object {
        private const val KEY_FEATURE_ID = "key_feature_id"

        @JvmStatic
        fun newInstance(featureId: String, url: String): FeatureDetailFragment {
            val fragment = FeatureDetailFragment()
            fragment.arguments = newArguments(url).apply { putString(KEY_FEATURE_ID, featureId) }
            return fragment
        }
    }
}
