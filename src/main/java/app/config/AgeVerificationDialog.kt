/*
 * Full-screen dialog that asks for an age and calls the listener's onConfirm when submit is
 * pressed. onCreateDialog inflates the binding, injects dependencies and wires the listeners, in
 * that order. onActivityCreated then sets keyboard handling by screen height and adds a layout
 * listener that shows or hides the submit button. Text input writes to an AgeInputViewModel, which
 * is handed to the layout through setViewModel.
 */
package app.config

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.core.ScreenMetrics
import app.dialogs.BaseDialogFragment
import app.order.view.AgeInputViewModel
import `in`.thebase.base.R
import `in`.thebase.base.view.widget.ProgressWidget
import javax.inject.Inject
import ui.DialogAgeVerificationBinding
import annotations.Injectable

@Injectable
class AgeVerificationDialog : BaseDialogFragment() {

    lateinit var binding : DialogAgeVerificationBinding

    lateinit var listener: Listener

    internal lateinit var viewData: AgeInputViewModel

    @Inject
    lateinit var deviceStatusManager: ScreenMetrics

    /**
     * Converts the screen height from pixels to dp. For example, 1920px at density 3 is 640dp,
     * which is above 480, so the screen counts as large.
     */
    private val isLargeScreen: Boolean
        get() {
            val metrics = requireContext().getResources().getDisplayMetrics()
            val dpHeight = deviceStatusManager.getScreenHeight() / metrics.density
            return if (dpHeight > 480) {
                true
            } else {
                false
            }
        }

    interface Listener {

        fun onConfirm()
    }

    private fun bindListeners() {

        viewData = AgeInputViewModel()
        binding.setViewModel(viewData)

        // Releasing a touch on the divider moves focus off the age field and hides the keyboard;
        // returning true consumes every touch event on it.
        binding.divider.setOnTouchListener(
                { view, event ->
                    if (event.getAction() === MotionEvent.ACTION_UP) {
                        view.performClick()
                        binding.divider.requestFocus()

                        val imm: InputMethodManager? = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
                    }
                    true
                }
        )
        binding.closeButton.setOnClickListener({ view -> dismiss() })
        binding.submit.setOnClickListener(
                { view ->
                    if (::listener.isInitialized) listener.onConfirm()
                    dismiss()
                }
        )
        // The hint is cleared while the field has focus and restored when focus leaves, falling
        // back to "20" when no context is attached.
        binding.ageInput.setOnFocusChangeListener({ view, hasFocus ->
            if (hasFocus) {
                (view as EditText).hint = ""
                val imm: InputMethodManager? = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                imm?.showSoftInput(view, 0)
            } else {
                (view as EditText).hint = context?.resources?.getString(R.string.age_verification_hint_input_age) ?: "20"
            }
        })
        binding.ageInput.addTextChangedListener(object : ProgressWidget() {

            // Non-numeric text only disables the button and leaves the last valid ageText in
            // place. Below 20, the error appears only once two characters are typed, so "1"
            // disables the button quietly while "19" also shows the error. Any value of 20 or more
            // enables the button and clears the error.
            override fun onTextChanged(value: String?) {

                if (value == null || value.toIntOrNull() == null) {
                    viewData.isButtonEnabled = false
                    return
                } else {
                    viewData.ageText = value

                    if (value.toInt() < 20) {
                        viewData.isButtonEnabled = false
                        if (value.length >= 2) viewData.isShowError = true
                    } else {
                        viewData.isButtonEnabled = true
                        viewData.isShowError = false
                    }
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAgeVerificationBinding.inflate(LayoutInflater.from(context))
        // Injection has to happen before onActivityCreated reads deviceStatusManager through
        // isLargeScreen.
        presenter.injectAgeVerificationDialog(this)

        val dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        dialog.setContentView(binding.root)

        bindListeners()
        return dialog
    }

    @Injectable
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Tall screens resize the window for the keyboard. Shorter ones move focus to the divider,
        // so the age field does not start focused.
        if (isLargeScreen) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            binding.divider.requestFocus()
        }

        // Runs on every layout pass, including when the keyboard resizes the window, so submit
        // visibility follows the available height.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { updateSubmitVisibility() }
    }

    /**
     * In portrait, the button shows only if the dialog root fills at least 55% of the screen
     * height. A 1200px root on a 2000px screen gives 0.6 and shows it; 1000px gives 0.5 and hides
     * it.
     */
    private fun updateSubmitVisibility() {

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            binding.submit.visibility = View.VISIBLE
        } else {
            val screenHeight = deviceStatusManager.getScreenHeight()
            val rootHeight = binding.root.height
            val ratio = rootHeight.toDouble() / screenHeight.toDouble()

            binding.submit.visibility = if (ratio >= 0.55) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * This is the only place listener is set. Pressing submit on an instance without it
         * only dismisses the dialog.
         */
        @JvmStatic
        fun newInstance(listener: Listener) : AgeVerificationDialog = AgeVerificationDialog().apply { this.listener = listener }
    }

}
