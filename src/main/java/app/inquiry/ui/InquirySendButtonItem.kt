/*
 * Send button row whose background follows a canSend flag and whose click calls the owner's
 * listener. setCanSend updates the flag, then notifies the drawable property so the binding
 * re-reads getSendButtonDrawable.
 */
package app.inquiry.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import binding.ResourceCodes
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquirySendButtonItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val inquiry: Inquiry,
    private val listener: () -> Unit
) : ListItemModel(viewType) {

    /**
     * Starts false, so the disabled background shows until setCanSend(true) is called.
     */
    private val canSend = ObservableBoolean(false)

    fun getSendButtonDrawable(): Drawable? {
        return if (canSend.get()) {
            ContextCompat.getDrawable(context, R.drawable.btn_accent_back)
        } else {
            ContextCompat.getDrawable(context, R.drawable.btn_disabled_back)
        }
    }

    fun getCanSend(): ObservableBoolean {
        return canSend
    }

    fun setCanSend(canSend: Boolean) {
        this.canSend.set(canSend)
        // Without this the drawable stays stale, because only canSend's own observers would hear
        // the change.
        notifyPropertyChanged(ResourceCodes.sendButtonDrawable)
    }

    fun onSendClick(v: View) {
        // Calls listener whatever canSend holds.
        listener()
    }

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_send_button
    }
}
