package `in`.thebase.base.bnpl

import analytics.AnalyticsManager
import analytics.FirebaseEventSender
import analytics.TrackEventSender
import android.app.Application
import app.bnpl.BeldeLorRepository
import app.bnpl.BnplComponent
import app.bnpl.BnplComponentProvider
import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.MonthlyBillingRepository
import app.bnpl.PaymentMethodDetailRepository
import app.bnpl.RenretecDataStore
import app.bnpl.RenretecRepository
import app.config2.RemoteConfigValues
import app.core.ScreenTracker
import app.deeplink.AutoBackupState
import app.dravilia.WebUrls
import app.track.TrackLogSender
import bnpl.BnplStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import config.BuildEnvironment
import config.BaseBuildConfig
import `in`.thebase.base.infra.datastore.api.BaseApiTrackService
import `in`.thebase.base.infra.repository.EventTracker
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.ApiStandIn

/**
 * Stands in for BASEApp's BNPL component while the application graph is not built yet: the
 * activity's fields from the same classes AppModule provides, on the API stand-in. The navigator
 * stays unset; these tests don't leave the BNPL screens.
 */
class BnplTestApp : Application(), BnplComponentProvider {
    override fun provideBnplComponent() = object : BnplComponent {
        override fun inject(activity: BnplActivity) {
            System.setProperty("base.baseUrl", ApiStandIn.start())
            val config = BaseBuildConfig()
            val prefs = AppPrefs(PrefManager(this@BnplTestApp))
            val session = PaySessionStore(this@BnplTestApp)
            val remoteConfig = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), this@BnplTestApp)
            val remoteConfigRepository = RemoteConfigRepository(remoteConfig, Gson())
            val dataStore = BnplStandIn.bnplDataStore()
            val firebase = FirebaseAnalytics.getInstance(this@BnplTestApp)
            val track = Retrofit.Builder().baseUrl(config.locale)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BaseApiTrackService::class.java)
            activity.beldeLorRepository = BeldeLorRepository(dataStore, Dispatchers.IO)
            activity.monthlyBillingRepository = MonthlyBillingRepository(dataStore, Dispatchers.IO)
            activity.renretecRepository = RenretecRepository(RenretecDataStore(), dataStore)
            activity.paymentMethodDetailRepository = PaymentMethodDetailRepository(dataStore, Dispatchers.IO)
            activity.changePaymentCvsRepository = ChangePaymentCvsRepository(dataStore, Dispatchers.IO)
            activity.faClient = AnalyticsManager(
                firebase, ScreenTracker(), FirebaseEventSender(firebase),
                TrackEventSender(EventTracker(TrackLogSender(track))), prefs, session, config,
            )
            activity.paySessionIdHelper = AutoBackupState(session)
            activity.baseApiWebUrls = WebUrls(config, prefs, BuildEnvironment(false), remoteConfig, remoteConfigRepository)
            activity.baseBuildConfig = config
            activity.remoteConfigRepository = remoteConfigRepository
        }
    }
}
