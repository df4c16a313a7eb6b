/*
 * Asks the user to confirm deleting one favorite folder, whose id and name reach the dialog
 * through the arguments bundle built by newInstance. Pressing the positive button asks the view
 * model to delete the folder. The dialog then watches the view model's deleted stream to close
 * itself and tell the host, and its error stream to hand failures to apiErrorHandler. The host
 * context must implement Listener, which onAttach checks before the dialog is built.
 */
package app.favoritefolder2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialogs.BaseDialogFragment
import app.domain.FavoriteFolderUseCase
import app.favorite.FavoriteFolderDeleteViewModel
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import javax.inject.Inject

class FavoriteFolderDeleteDialogFragment : BaseDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_FOLDER_ID = "folderId"
        private const val BUNDLE_KEY_NAME = "name"

        fun newInstance(folderId: Int, name: String) =
            FavoriteFolderDeleteDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_KEY_FOLDER_ID to folderId,
                    BUNDLE_KEY_NAME to name
                )
            }
    }

    interface Listener {
        fun onFolderDeleted()
    }

    @Inject lateinit var apiErrorHandler: ApiErrorHandler
    @Inject lateinit var useCase: FavoriteFolderUseCase

    /**
     * Falls back to 0 when there are no arguments, and getInt also returns 0 for a missing key.
     */
    private val folderId by lazy { arguments?.getInt(BUNDLE_KEY_FOLDER_ID) ?: 0 }
    private val folderName by lazy { arguments?.getString(BUNDLE_KEY_NAME, "") ?: "" }

    lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before useCase is read on the next line, because reading an unset lateinit
        // field throws.
        presenter.injectFavoriteFolderDeleteDialogFragment(this)
        // Keying the view model to this fragment lets a pending deletion and its observers outlive
        // a rebuild of the dialog.
        val viewModel = ViewModelProvider(
            this,
            FavoriteFolderDeleteViewModel.DeleteFactory(folderId, useCase)
        ).get(FavoriteFolderDeleteViewModel::class.java)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.dialog_alert_theme)
            .setTitle(getString(R.string.favorite_folder_delete_dialog_title, folderName))
            .setMessage(getString(R.string.favorite_folder_delete_dialog_text, folderName))
            .setPositiveButton(getString(R.string.btn_delete)) { _, _ -> }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> dismiss() }
            .create()
        // The positive button gets its own handler so the dialog stays open until the deletion result arrives
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                // This handler does not dismiss the dialog, so the user can press again while a
                // request is still pending.
                viewModel.deleteFolder()
            }
        }
        viewModel.deleted.observe(this) { deleted ->
            if (deleted) {
                // The dialog is dismissed before the host is told, so the host reacts after the
                // dialog has started closing.
                dismiss()
                listener.onFolderDeleted()
            }
        }
        viewModel.error.observe(this) { throwable ->
            apiErrorHandler.handleError(throwable)
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener fails here at attach time rather than later when
        // a deletion finishes.
        listener = (context as? Listener)
            ?: throw RuntimeException("ActivityがListenerを実装していません")
    }
}
