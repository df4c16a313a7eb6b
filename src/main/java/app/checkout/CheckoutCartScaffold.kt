/*
 * Renders the checkout cart screen from state objects and callbacks handed in by its caller, and
 * holds no state of its own. Content picks one main body from the screen state: a spinner, the
 * cart list, the empty cart or a retry view. It then checks each of the other state objects on its
 * own and adds the matching dialog or toast. Every user action goes back out through a constructor
 * callback.
 */
package app.checkout

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.viewdata.AgeVerificationViewData
import app.checkout.viewdata.CheckoutCartViewData
import app.favoritefolder.ErrorContent
import app.favoritefolder.showErrorDialog
import `in`.thebase.base.cart.R

/**
 * Each *State parameter is a snapshot read during composition. The callbacks carry ids back as
 * plain strings. onAgeVerificationSubmit receives cart url, shop id and cart id, in that order.
 */
internal class CheckoutCartScaffold(
  private val cartScreenState: CheckoutCartViewModel.CheckoutEvent,
  private val onCartDataChanged: (CheckoutCartViewData?) -> Unit,
  private val onMoveToShop: (String) -> Unit,
  private val onCartIdClick: (String) -> Unit,
  private val onChangeQuantity: (String, String, String, Long) -> Unit,
  private val onRemoveCartItem: (String, String, String) -> Unit,
  private val onCartListAction: () -> Unit,
  private val onRetry: () -> Unit,
  private val cartErrorState: CheckoutCartViewModel.ErrorDialogEvent,
  private val onErrorDialogClose: () -> Unit,
  private val cartDialogState: CheckoutCartViewModel.ConfirmRemoveItemEvent,
  private val onRemoveDialogClose: () -> Unit,
  private val onRemoveItemConfirm: (String, String, String) -> Unit,
  private val ageVerificationState: CheckoutCartViewModel.AgeVerificationEvent,
  private val onAgeVerificationValueChanged: (AgeVerificationViewData) -> Unit,
  private val onAgeVerificationClose: () -> Unit,
  private val cartEventState: CheckoutCartViewModel.NetworkEvent,
  private val onNetworkErrorDismissed: () -> Unit,
  private val onAgeVerificationSubmit: (String, String, String) -> Unit
) {
  /**
   * Padding is applied before the background, so the padded margin is left unfilled and the fill
   * covers only the inner area.
   */
  @Composable
  fun Content(paddingValues: PaddingValues) {
    Surface {
      Column(
        modifier = Modifier
          .padding(paddingValues)
          .fillMaxWidth()
          .background(color = Color(0xFFF7F7F7))
      ) {
        // One main body is picked per state. The dialog and toast checks below run whichever
        // branch was taken, so several overlays can be requested in the same pass.
        when (cartScreenState) {
          is CheckoutCartViewModel.CheckoutEvent.LoadingEvent -> {
            // The spinner is centred in a box that fills the column's height and is pushed down
            // 24dp from the top.
            Box(
              modifier = Modifier
                .fillMaxHeight()
                .padding(
                  top = 24.dp
                ),
              contentAlignment = Alignment.Center
            ) {
              CircularProgressIndicator()
            }
          }

          is CheckoutCartViewModel.CheckoutEvent.CartLoadedEvent -> {
            // viewData is read through the smart cast to CartLoadedEvent. It is passed as the last
            // positional argument, after the named callbacks.
            showCartList(
              onCartDataChanged = onCartDataChanged,
              onMoveToShop = onMoveToShop,
              onCartIdClick = onCartIdClick,
              onChangeQuantity = onChangeQuantity,
              onRemoveCartItem = onRemoveCartItem,
              onCartListAction = onCartListAction,
              cartScreenState.viewData
            )
          }

          is CheckoutCartViewModel.CheckoutEvent.CartEmptyEvent -> {
            showEmptyCart()
          }

          is CheckoutCartViewModel.CheckoutEvent.NetworkErrorEvent -> {
            // A failed screen load gets a full-body retry view. The toast further down is driven
            // by the separate cartEventState.
            ErrorContent(
              errorMessage = stringResource(id = R.string.cart_retry_error_text),
              onRetry = onRetry
            )
          }
        }

        if (cartErrorState is CheckoutCartViewModel.ErrorDialogEvent.ShowErrorDialogEvent) {
          // A null message falls back to the generic string resource, so the dialog always has
          // text.
          val errorMessage = cartErrorState.message
            ?: stringResource(id = R.string.cart_error_default)
          showErrorDialog(
            onCloseErrorDialogListener = onErrorDialogClose,
            message = errorMessage
          )
        }

        if (cartDialogState is CheckoutCartViewModel.ConfirmRemoveItemEvent.RemoveItemEvent) {
          // The ids come from the event itself, so the confirm callback acts on the item the
          // dialog was opened for.
          showRemoveItemConfirmDialog(
            onClose = onRemoveDialogClose,
            onRemoveCartItem = onRemoveItemConfirm,
            shopId = cartDialogState.shopId,
            cartId = cartDialogState.cartId,
            cartLineId = cartDialogState.cartLineId
          )
        }

        if (ageVerificationState is CheckoutCartViewModel.AgeVerificationEvent.AgeVerificationValueChangedEvent) {
          // Submit sends cartUrl, shopId and cartId taken from the same viewData the dialog
          // displays. Edits to the field values go out separately through
          // onAgeVerificationValueChanged.
          AgeVerificationDialog(
            viewData = ageVerificationState.viewData,
            onValueChangeListener = onAgeVerificationValueChanged,
            onSubmitListener = {
              onAgeVerificationSubmit(
                ageVerificationState.viewData.cartUrl,
                ageVerificationState.viewData.shopId,
                ageVerificationState.viewData.cartId,
              )
            },
            onDismissRequest = onAgeVerificationClose,
          )
        }

        when (cartEventState) {
          // Only ShowNetworkConnectFailedEvent does anything here, and it is matched as a single
          // object value by equality. Every other NetworkEvent falls to the empty branch.
          CheckoutCartViewModel.NetworkEvent.ShowNetworkConnectFailedEvent -> {
            Toast.makeText(
              LocalContext.current,
              stringResource(R.string.error_network),
              Toast.LENGTH_LONG
            ).show()
            // The dismiss callback runs in the same composition pass, right after show. If
            // cartEventState is still this event on a later recomposition, the toast appears
            // again.
            onNetworkErrorDismissed()
          }

          else -> {}
        }
      }
    }
  }
}
