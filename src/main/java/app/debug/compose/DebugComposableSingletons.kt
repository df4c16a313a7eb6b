/*
 * Builds a debug screen that lets a tester force an uncaught crash, record a non-fatal exception
 * with Crashlytics, or delete the Firebase Messaging token and see a toast with the result. The
 * lambdas live as object fields, so each is a single shared instance. debugScreen is the entry
 * point: it wraps a Scaffold in AppTheme, uses scaffoldContent as the top bar, and applies the
 * Scaffold padding to the button column.
 */
package app.debug.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.deeplink.AppLog
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.ui.theme.AppTheme
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

/** Composable lambdas used by the debug screen. */
object DebugComposableSingletons {
  val blankContent: @Composable (() -> Unit) = { }
  val defaultTopBar: @Composable () -> Unit = { DrawerBackButton() }
  val scaffoldContent: @Composable () -> Unit =
      { LoginScaffold(title = blankContent, navigationIcon = defaultTopBar) }
  /**
   * The label lambdas take a RowScope receiver because Button's content slot is a row.
   */
  val forceCrashButton: @Composable (RowScope.() -> Unit) = { Text("強制クラッシュ") }
  val forceExceptionButton: @Composable (RowScope.() -> Unit) = { Text("強制Exception") }
  val deleteFcmTokenButton: @Composable (RowScope.() -> Unit) = { Text("FCMトークン削除") }
  val debugScreen: @Composable () -> Unit = {
    val context: Context = LocalContext.current
    AppTheme {
      // The padding values passed to content keep the column clear of the top bar.
      Scaffold(
          topBar = scaffoldContent,
          content = { paddingValues ->
            val onDeleteFcmToken = {
              FirebaseMessaging.getInstance()
                  .deleteToken()
                  .addOnSuccessListener {
                    // The listeners run later, when the asynchronous delete task completes, and
                    // reuse the context read from LocalContext.
                    AppLog.logVerbose("FCMトークン削除成功")
                    Toast.makeText(context, "FCMトークン削除成功", Toast.LENGTH_SHORT).show()
                  }
                  .addOnFailureListener { e ->
                    AppLog.logError(e)
                    Toast.makeText(context, "FCMトークン削除に失敗しました", Toast.LENGTH_SHORT).show()
                  }
              Unit
            }
            Column(Modifier.padding(paddingValues)) {
              // The exception is not caught anywhere here, so tapping this button crashes the app.
              Button(
                  onClick = { throw RuntimeException("Test Crash") },
                  content = forceCrashButton,
              )
              // The exception is recorded as a non-fatal report and the app keeps running.
              Button(
                  onClick = { FirebaseCrashlytics.getInstance().recordException(Exception("Test Exception")) },
                  content = forceExceptionButton,
              )
              Button(onClick = onDeleteFcmToken, content = deleteFcmTokenButton)
            }
          },
      )
    }
  }
}
