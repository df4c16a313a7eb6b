/*
 * Supplies small Compose pieces for a detail screen: centered progress spinners, a vertical
 * spacer, two button labels and two error-message items. It also has two composables that render
 * BnplDetailScreen with fixed PreviewData orders and do-nothing callbacks. The LazyItemScope
 * extensions can only be called inside a lazy list's item content, and the RowScope ones only
 * inside a Row.
 */
package bnpl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favoritefolder.ErrorMessage
import `in`.thebase.base.bnpl.R
import app.bnpl.PreviewData

object BnplDetailComposables {
  @Composable
  fun LazyItemScope.loadingItem() {
    // The spinner is centered horizontally by a full-width Box.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }

  /**
   * Works like loadingItem, but moves the spinner down by a 20dp top inset.
   */
  @Composable
  fun LazyItemScope.paddedLoadingItem() {
    Box(
      Modifier
        .padding(top = 20.dp)
        .fillMaxWidth(),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  }

  @Composable
  fun LazyItemScope.spacerItem() {
    // The Spacer draws nothing, so its top padding alone makes a 16dp vertical gap.
    Spacer(modifier = Modifier.padding(top = 16.dp))
  }

  @Composable
  fun RowScope.retryButtonItem() {
    // Only the label is drawn, so any click handling must come from the Row or button that holds
    // it.
    Text(
      text = stringResource(R.string.retry),
      modifier = Modifier.padding(8.dp),
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      color = Color(0xFF00B8C3)
    )
  }

  @Composable
  fun RowScope.selectCvsButtonItem() {
    Text(
      text = stringResource(R.string.bnpl_detail_text_button_select_cvs),
      modifier = Modifier.padding(6.dp),
      color = Color.White,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold
    )
  }

  @Composable
  fun LazyItemScope.bankTransferRegistrationErrorItem() {
    // The message is read from resources during composition and passed as text only, with no
    // title.
    val bankTransferRegistrationFailed = stringResource(R.string.error_text_bank_transfer_registration_failed)

    ErrorMessage.showErrorMessage(
      modifier = Modifier.padding(top = 16.dp),
      text = bankTransferRegistrationFailed
    )
  }

  @Composable
  fun LazyItemScope.bankTransferErrorItem() {
    // Unlike the registration error, this item passes both a title and a message.
    val title = stringResource(R.string.bnpl_detail_text_bank_transfer_error_title)
    val text = stringResource(R.string.bnpl_detail_text_bank_transfer_error_message)

    ErrorMessage.showErrorMessage(
      modifier = Modifier.padding(top = 16.dp),
      title = title,
      text = text
    )
  }

  /**
   * These do-nothing callbacks are passed by position after the named arguments, so they must stay
   * in this order in both BnplDetailScreen calls.
   */
  private val onFirstInput: (String) -> Unit = {}

  private val onSecondInput: (String) -> Unit = {}

  private val onNoAction = {}


  @Composable
  fun monthlyBillingTabContent() {
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
      Column(Modifier.padding(16.dp)) {
        // The fixed order and billing month make the screen show one set state, with no real input
        // handled.
        BnplDetailScreen(
          order = PreviewData.orderNovBankFailed,
          afterBillingMonth = "2022-06",
          hasEndVisitList = true,
          onFirstInput,
          onSecondInput,
          onNoAction
        )
      }
    }
  }

  @Composable
  fun monthlyBillingTabContentAlt() {
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
      Column(Modifier.padding(16.dp)) {
        // This call is the same as the one above except for the order passed.
        BnplDetailScreen(
          order = PreviewData.orderDec,
          afterBillingMonth = "2022-06",
          hasEndVisitList = true,
          onFirstInput,
          onSecondInput,
          onNoAction
        )
      }
    }
  }
}
