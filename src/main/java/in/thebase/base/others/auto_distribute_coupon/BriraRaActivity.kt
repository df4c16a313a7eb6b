/*
 * Reads a coupon id and expiry time from the launching intent, injects four dependencies from the
 * application's component, and hands all of them to the BriraRaScreen composable, which does the
 * rest. The start helper is the matching writer: it always puts both extras, so an activity opened
 * through it never sees them missing.
 */
package `in`.thebase.base.others.auto_distribute_coupon

import activity.ComponentProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.brirara.BriraRaScreen
import app.injection.CouponRepository
import app.navigation3.AppNavigator
import coupon.data.CouponRepository as DistributionCouponRepository
import `in`.thebase.base.api.ApiErrorHandler
import javax.inject.Inject

/**
 * The detail of a coupon distributed to the user (a push or a link opens it with the coupon's id
 * and expiry), where the user can take it and go to its shop.
 */
class BriraRaActivity : AppCompatActivity() {

    /**
     * The coupon.data repository is imported under this other name because app.injection also has
     * a CouponRepository; the screen receives both.
     */
    @Inject
    lateinit var distributionCouponRepository: DistributionCouponRepository

    @Inject
    lateinit var couponRepository: CouponRepository

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as ComponentProvider).component().inject(this)
        // hasExtra is checked first so that a missing id reaches the screen as null rather than
        // the default 0; an intent that carries 0 explicitly still gives 0. The expiry on the next
        // line is read the same way.
        val couponId = if (intent.hasExtra(KEY_COUPON_ID)) intent.getIntExtra(KEY_COUPON_ID, 0) else null
        val expiryDatetime = if (intent.hasExtra(KEY_EXPIRY_DATETIME)) intent.getLongExtra(KEY_EXPIRY_DATETIME, 0L) else null
        // The screen reads the lateinit fields directly, so the injection above must run first;
        // reading an unset lateinit field throws.
        setContent {
            BriraRaScreen(
                couponId = couponId,
                expiryDatetime = expiryDatetime,
                distributionCouponRepository = distributionCouponRepository,
                couponRepository = couponRepository,
                navigation = navigation,
                apiErrorHandler = apiErrorHandler,
            )
        }
    }

    companion object {
        private const val KEY_COUPON_ID = "key_coupon_id"
        private const val KEY_EXPIRY_DATETIME = "key_expiry_datetime"

        @JvmStatic
        fun start(context: Context, couponId: Int, expiryDatetime: Long) {
            val intent = Intent(context, BriraRaActivity::class.java)
            intent.putExtra(KEY_COUPON_ID, couponId)
            intent.putExtra(KEY_EXPIRY_DATETIME, expiryDatetime)
            context.startActivity(intent)
        }
    }
}
