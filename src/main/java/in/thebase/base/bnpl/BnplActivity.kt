/*
 * Hosts the compose navigation for the Bnpl flow. onCreate reads the target page and bill month
 * from the launching intent and injects repositories and helpers through the application's
 * component. It then hands them, with navigation callbacks, to BnplNavHostContent. Each exit
 * callback opens a destination through the navigator and then finishes the activity, skipping both
 * once finishing has begun.
 */
package `in`.thebase.base.bnpl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import analytics.AnalyticsManager

import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.BeldeLorRepository
import app.bnpl.MonthlyBillingRepository
import app.bnpl.PaymentMethodDetailRepository
import app.bnpl.RenretecRepository
import app.deeplink.AutoBackupState
import app.navigation3.AppNavigator
import app.dravilia.WebUrls

import config.EnvironmentConfig

import app.bnpl.BnplComponentProvider
import `in`.thebase.base.infra.repository.RemoteConfigRepository

class BnplActivity : AppCompatActivity() {

	lateinit var beldeLorRepository: BeldeLorRepository
	lateinit var monthlyBillingRepository: MonthlyBillingRepository
	lateinit var renretecRepository: RenretecRepository
	lateinit var paymentMethodDetailRepository: PaymentMethodDetailRepository
	lateinit var changePaymentCvsRepository: ChangePaymentCvsRepository
	lateinit var faClient: AnalyticsManager
	lateinit var navigation: AppNavigator

	lateinit var paySessionIdHelper: AutoBackupState

	lateinit var baseApiWebUrls: WebUrls
	lateinit var baseBuildConfig: EnvironmentConfig
	lateinit var remoteConfigRepository: RemoteConfigRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without the extra, the flow starts at CvsSelection.
		val moveToPage: MoveToPage = intent.extras
			?.getParcelable<MoveToPage>("key_move_to_page")
			?: MoveToPage.CvsSelection
		// A missing bill month becomes an empty string rather than null.
		val billMonth = intent.extras?.getString("key_bill_month") ?: ""
        (applicationContext as BnplComponentProvider).provideBnplComponent().inject(this)

		// setContent runs after inject, so every lateinit field read here is already set. Reading
		// one before inject would throw UninitializedPropertyAccessException.
		setContent {
			BnplNavHostContent(
				billMonth = billMonth,
				moveToPage = moveToPage,
				faClient = faClient,
				beldeLorRepository = beldeLorRepository,
				monthlyBillingRepository = monthlyBillingRepository,
				renretecRepository = renretecRepository,
				paymentMethodDetailRepository = paymentMethodDetailRepository,
				changePaymentCvsRepository = changePaymentCvsRepository,
				paySessionIdHelper = paySessionIdHelper,
				baseApiWebUrls = baseApiWebUrls,
				baseBuildConfig = baseBuildConfig,
				onClickToLoginDialog = {
					navigation.showHelpDialog(supportFragmentManager)
				},
				onClickMoveToChangePaymentListener = {
					finishWithNavigation()
					fragmentManager
				},
				onClickMoveToMyPageListener = {
					finishCvsFlow()
				},
				onClickMoveToHistoryInfoListener = { orderUniqueKey ->
					openOrderDetail(orderUniqueKey)
				},
				onMoveToAccountTransferRequestCompletionListener = {
					finishRenreTec()
				},
				onClickMoveToConfirmingPaymentHelp = {
					openRemoteUrl()
				}
			)
		}
	}

	/**
	 * The isFinishing check keeps a repeated click from opening the review screen and calling
	 * finish a second time.
	 */
	private fun finishWithNavigation() {
		if (isFinishing) return
		navigation.openAppReview(this)
		finish()
	}

	/**
	 * An empty privacy URL from remote config means no page is opened.
	 */
	private fun openRemoteUrl() {
		val url = remoteConfigRepository.privacyUrl
		when {
			url.isEmpty() -> return
			else -> {
				val uri = Uri.parse(url)
				navigation.openUri(this, uri)
			}
		}
	}

	private fun openOrderDetail(orderUniqueKey: String) {
		navigation.openOrderDetail(this, orderUniqueKey)
	}

	private fun finishCvsFlow() {
		if (isFinishing) return
		navigation.openBanners(this)
		finish()
	}

	private fun finishRenreTec() {
		if (isFinishing) return
		navigation.openCreditCard(this)
		finish()
	}

	companion object {
		/**
		 * These keys match the ones read in onCreate. moveToPage goes in as a Parcelable, so
		 * MoveToPage must stay Parcelable for getParcelable to read it back.
		 */
		fun start(context: Context, billMonth: String, moveToPage: MoveToPage) {
			val i = Intent(context, BnplActivity::class.java)
			i.putExtra("key_bill_month", billMonth)
			i.putExtra("key_move_to_page", moveToPage)
			context.startActivity(i)
		}
	}
}
