/*
 * Shows a small dialog that lets the user pick an image source and reports the choice to the host
 * activity. The host is captured as the listener in onAttach, and taps on the inflated layout call
 * the gallery or camera handler. On Android 10 and later a tap reports the source at once. On
 * older versions it first goes through the imported storage-permission helpers, whose results come
 * back through onRequestPermissionsResult, proceedPermissionRequest and showSettingsDialog. Every
 * successful selection notifies the listener and then dismisses the dialog.
 */
package `in`.thebase.base.contents.message

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.chat.message.onStoragePermissionResult
import app.chat.message.requestStoragePermission
import app.chat.message.requestStoragePermissionRetry
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialogs.BaseDialogFragment
import app.navigation3.AppNavigator
import `in`.thebase.base.R
import permissions.dispatcher.PermissionRequest
import ui.SelectImageSourceDialogBinding

/**
 * Dialog fragment whose host activity must implement ImageSourceListener, or attaching it fails.
 */
class ImageSourceDialogFragment : BaseDialogFragment() {

    /**
     * Callback the host implements; it receives exactly one source per successful pick.
     */
    interface ImageSourceListener {
        fun onImageSourceSelected(selected: ImageSource)
    }

    enum class ImageSource {
        GALLERY, CAMERA
    }

    /**
     * Must be assigned before the settings dialog's positive button is tapped, because reading an
     * unset lateinit throws.
     */
    lateinit var navigation: AppNavigator

    private var listener: ImageSourceListener? = null

    //region BaseDialogFragment
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the plain platform AlertDialog only as a container for the custom view, with no
        // title or buttons of its own.
        val builder = AlertDialog.Builder(requireActivity())
        val binding =
            SelectImageSourceDialogBinding.inflate(
                LayoutInflater.from(context),
                null, false
            )
        // A tap on messageText takes the gallery path and a tap on titleText takes the camera
        // path.
        binding.messageText.setOnClickListener { view -> onGalleryClicked(view) }
        binding.titleText.setOnClickListener { view -> onCameraClicked(view) }
        builder.setView(binding.root)
        return builder.create()
    }
    //endregion

    //region ImageSourceDialogFragment
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement ImageSourceListener,
        // so a wrong host fails when attached rather than when a source is picked.
        listener = context as ImageSourceListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.injectSelectImageSourceDialog(this)
    }

    // From Android 10 on no storage permission is needed
    private fun onGalleryClicked(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectGallery()
        } else {
            // The gallery path uses the retry variant of the permission request, while the camera
            // path below uses the plain one.
            requestStoragePermissionRetry()
        }
    }

    private fun onCameraClicked(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectCamera()
        } else {
            requestStoragePermission()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passes the request code and grant results to the imported helper, which decides whether
        // to continue, retry or give up.
        onStoragePermissionResult(requestCode, grantResults)
    }

    /**
     * Lets the permission flow continue once a rationale has been shown.
     */
    fun proceedPermissionRequest(request: PermissionRequest) = request.proceed()

    fun showSettingsDialog() = showNavigateToSettingsDialog()

    /**
     * Shown when permission cannot be requested again. Positive runs openAppSettings and negative
     * only dismisses this alert, leaving the image source dialog open.
     */
    private fun showNavigateToSettingsDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.dialog_alert_theme)
            .setTitle(R.string.message_navigate_to_settings_dialog_title)
            .setMessage(R.string.message_navigate_to_settings_dialog_message)
            .setPositiveButton(R.string.message_navigate_to_settings_dialog_positive) { dialog, which ->
                openAppSettings(
                    dialog,
                    which
                )
            }
            .setNegativeButton(R.string.cancel) { dialog, which -> dismissDialog(dialog, which) }
            .show()
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        navigation.openCheckout(requireActivity())
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Both select methods report the source before dismissing, so the listener runs while the
     * fragment is still attached.
     */
    fun selectCamera() {
        listener?.onImageSourceSelected(ImageSource.CAMERA)
        dismiss()
    }

    fun selectGallery() {
        listener?.onImageSourceSelected(ImageSource.GALLERY)
        dismiss()
    }
    //endregion
}
