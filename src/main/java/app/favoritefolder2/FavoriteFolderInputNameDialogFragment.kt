/*
 * Shows a dialog for entering or renaming a favorite folder name, optionally with a preview image
 * and name of an item. The companion factories store the initial name, title, button text, item
 * data and a listener type in the arguments. onAttach uses that type to pick either the host
 * activity or the target fragment as the Listener. While the dialog is shown, a text watcher
 * updates a code-point counter and enables or disables the positive button. A click handler checks
 * the name again before passing it to the listener and closing.
 */
package app.favoritefolder2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialogs.BaseDialogFragment
import app.glide.util.GlideHelper
import `in`.thebase.base.R
import `in`.thebase.base.view.viewdata.FavoriteFolderInputNameItemViewData
import `in`.thebase.base.view.widget.ProgressWidget
import ui.FormBinding

class FavoriteFolderInputNameDialogFragment : BaseDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_NAME = "name"
        private const val BUNDLE_KEY_TITLE = "title"
        private const val BUNDLE_KEY_ITEM_VIEW_DATA = "item_view_data"
        private const val BUNDLE_KEY_POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val BUNDLE_KEY_LISTENER_TYPE = "listener_type"

        fun newInstance(
            name: String,
            targetFragment: Fragment,
            itemViewData: FavoriteFolderInputNameItemViewData? = null,
            title: Int = R.string.favorite_folder_dialog_title,
            positiveButtonText: Int = R.string.favorite_folder_dialog_create
        ) = FavoriteFolderInputNameDialogFragment().apply {
            // The target fragment becomes the listener in onAttach, because this factory stores
            // the FRAGMENT listener type.
            setTargetFragment(targetFragment, 0)
            arguments = bundleOf(
                BUNDLE_KEY_NAME to name,
                BUNDLE_KEY_LISTENER_TYPE to ListenerType.FRAGMENT,
                BUNDLE_KEY_TITLE to title,
                BUNDLE_KEY_POSITIVE_BUTTON_TEXT to positiveButtonText,
                BUNDLE_KEY_ITEM_VIEW_DATA to itemViewData
            )
        }
        /**
         * This factory sets no target fragment and stores the ACTIVITY type, so the attaching
         * context must implement Listener.
         */
        fun newInstanceForActivity(
            name: String,
            itemViewData: FavoriteFolderInputNameItemViewData?,
            title: Int,
            positiveButtonText: Int
        ) = FavoriteFolderInputNameDialogFragment().apply {
            arguments = bundleOf(
                BUNDLE_KEY_NAME to name,
                BUNDLE_KEY_LISTENER_TYPE to ListenerType.ACTIVITY,
                BUNDLE_KEY_TITLE to title,
                BUNDLE_KEY_POSITIVE_BUTTON_TEXT to positiveButtonText,
                BUNDLE_KEY_ITEM_VIEW_DATA to itemViewData
            )
        }
    }

    enum class ListenerType {
        ACTIVITY,
        FRAGMENT
    }

    interface Listener {
        fun onNameConfirmed(name: String)
    }

    private val name by lazy { arguments?.getString(BUNDLE_KEY_NAME, "") ?: "" }
    private val itemViewData by lazy {
        arguments?.getParcelable<FavoriteFolderInputNameItemViewData?>(BUNDLE_KEY_ITEM_VIEW_DATA)
    }
    /**
     * The fallback applies only when arguments is null, because getInt returns 0 for a missing
     * key.
     */
    private val title by lazy { arguments?.getInt(BUNDLE_KEY_TITLE) ?: R.string.favorite_folder_dialog_title }
    private val positiveButtonText by lazy {
        arguments?.getInt(BUNDLE_KEY_POSITIVE_BUTTON_TEXT) ?: R.string.favorite_folder_dialog_create
    }
    /**
     * This is null when arguments or the key are absent, and onAttach then throws.
     */
    private val listenerType by lazy { arguments?.getSerializable(BUNDLE_KEY_LISTENER_TYPE) as ListenerType? }

    lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is applied to the context before inflation, so the inflated layout resolves
        // its attributes from it.
        requireContext().setTheme(R.style.FavoriteFolder)

        val binding = DataBindingUtil.inflate<FormBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_favorite_folder_input_name, null, false)
        itemViewData?.let { itemData ->
            if (!itemData.imageUrl.isNullOrEmpty()) {
                // If no request manager can be obtained for the view, the image is cleared instead
                // of loaded.
                GlideHelper.getRequestManagerForView(binding.root)?.let { glide ->
                    glide.load(itemData.imageUrl).into(binding.imageItem)
                } ?: run {
                    binding.imageItem.setImageDrawable(null)
                }
            }
            // The image view is shown whenever item data exists, even if there is no URL to load
            // into it.
            binding.imageItem.visibility = View.VISIBLE

            binding.tvItemName.text = itemData.name
            binding.tvItemName.visibility = View.VISIBLE
        }

        binding.editFolderName.setText(name)
        // The counter starts from the initial name, so a preset name of 3 characters shows 3
        // before any typing.
        binding.subtitleText.setText(countNameLength(name).toString())

        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.favorite_folder_dialog_theme)
            .setView(binding.root)
            .setTitle(title)
            .setPositiveButton(positiveButtonText) { _, _ -> }
            .setNegativeButton(R.string.cancel) {
                    _, _ -> dismiss()
            }
            .create()
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val editText = binding.editFolderName
            // Keeps the character counter and the positive button in step with the input
            editText.addTextChangedListener(object : ProgressWidget() {
                override fun onTextChanged(text: String?) {
                    val length = countNameLength(text)
                    binding.subtitleText.setText(length.toString())

                    // Empty input disables the button without an error message, while over-limit
                    // input sets the too-long message.
                    if (text.isNullOrEmpty()) {
                        button.isEnabled = false
                        binding.setEditing(false)
                    } else if (length > 50) {
                        binding.tvErrorText.setText(getString(R.string.favorite_folder_too_long_name))
                        button.isEnabled = false
                        binding.setEditing(true)
                    } else {
                        button.isEnabled = true
                        binding.setEditing(false)
                    }
                }
            })
            // The name is validated before closing; on an error the dialog stays open
            button.setOnClickListener {
                // The error is hidden on each press, so only the message from the current check
                // stays visible.
                binding.tvErrorText.visibility = View.GONE
                val folderName = binding.editFolderName.text.toString()
                // Whitespace-only input gets past the watcher, which only checks for empty text,
                // but is rejected here.
                if (folderName.trim().isEmpty()) {
                    binding.tvErrorText.setText(getString(R.string.favorite_folder_required_name))
                    binding.tvErrorText.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // The length limit is checked again here, so the name stays limited even if the
                // button was enabled before the text changed.
                if (countNameLength(folderName) > 50) {
                    binding.tvErrorText.setText(getString(R.string.favorite_folder_too_long_name))
                    binding.tvErrorText.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // The listener receives the untrimmed text, including any leading or trailing
                // spaces.
                listener.onNameConfirmed(folderName)
                dialog.dismiss()
            }
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener source comes from the arguments, not from the context type. A host of the
        // wrong type fails with a ClassCastException at the cast.
        listener = when (listenerType) {
            ListenerType.ACTIVITY -> context as Listener
            ListenerType.FRAGMENT -> targetFragment as Listener
            null -> throw RuntimeException("ListenerTypeが設定されてません")
        }
    }

    /**
     * Counts Unicode code points rather than UTF-16 chars, so a character built from a surrogate
     * pair counts once. For example, "ab" followed by one emoji has a length of 4 but counts as 3.
     * Null counts as 0.
     */
    private fun countNameLength(name: String?): Int {
        return name?.codePointCount(0, name.length) ?: 0
    }
}
