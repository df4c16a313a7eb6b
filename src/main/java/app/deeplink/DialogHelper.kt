package app.deeplink

import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialogs.ConfirmDialogFragment
import app.dialogs.LoginDialogFragment
import app.dialogs.SubjectListDialogFragment
import `in`.thebase.base.models.Subject

/**
 * Shows the app's dialog fragments on a given fragment manager, for callers that hold no
 * navigator. Each dialog is tagged with its class name.
 */
object DialogHelper {

    /**
     * The PAY ID sign-in dialog; the listener hears whether the session was saved or the user
     * backed out.
     */
    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        isFromWalkThrough: Boolean,
        listener: LoginDialogFragment.LoginResultListener?
    ) {
        showTagged(LoginDialogFragment.newInstance(isFromWalkThrough, listener), fragmentManager)
    }

    @JvmStatic
    fun showDialog(
        fragmentManager: FragmentManager,
        isFromWalkThrough: Boolean,
        listener: LoginDialogFragment.LoginResultListener?
    ) = show(fragmentManager, isFromWalkThrough, listener)

    @JvmStatic
    fun showSignInDialog(
        fragmentManager: FragmentManager,
        isFromWalkThrough: Boolean,
        listener: LoginDialogFragment.LoginResultListener?
    ) = show(fragmentManager, isFromWalkThrough, listener)

    /**
     * A titled message with one or two buttons; the listener hears which button closed it.
     */
    @JvmStatic
    fun showDialog(
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        cancellable: Boolean,
        listener: ConfirmDialogFragment.ResultListener?
    ) {
        showTagged(
            ConfirmDialogFragment.newInstanceWithListener(title, message, positiveText, negativeText, cancellable, listener),
            fragmentManager
        )
    }

    /**
     * A yes/no question under the system's OK and Cancel labels.
     */
    @JvmStatic
    fun showConfirmDialog(
        fragmentManager: FragmentManager,
        message: String?,
        listener: ConfirmDialogFragment.ResultListener?
    ) {
        val resources = Resources.getSystem()
        showTagged(
            ConfirmDialogFragment.newInstanceCancellableWithListener(
                message,
                resources.getString(android.R.string.ok),
                resources.getString(android.R.string.cancel),
                true,
                listener
            ),
            fragmentManager
        )
    }

    /**
     * The list of report subjects; a null list shows an empty one.
     */
    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        subjects: List<Subject>?,
        listener: SubjectListDialogFragment.SubjectSelectListener
    ) {
        showTagged(SubjectListDialogFragment.newInstance(subjects.orEmpty(), listener), fragmentManager)
    }

    @JvmStatic
    fun showSubjectPicker(
        fragmentManager: FragmentManager,
        subjects: List<Subject>?,
        listener: SubjectListDialogFragment.SubjectSelectListener
    ) = show(fragmentManager, subjects, listener)

    private fun showTagged(dialog: DialogFragment, fragmentManager: FragmentManager) {
        try {
            dialog.show(fragmentManager, dialog.javaClass.name)
        } catch (ignored: IllegalStateException) {
            // A manager that has saved its state refuses new dialogs; the request is dropped.
        }
    }
}
