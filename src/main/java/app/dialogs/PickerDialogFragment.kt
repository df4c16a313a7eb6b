/*
 * Shows a list of strings in a NumberPicker inside an AlertDialog and reports the chosen index to
 * a listener when OK is pressed. newInstance puts the start index, title and list into the
 * arguments bundle, onCreate reads them back, and onCreateDialog builds the picker from them.
 * Scrolling records the new index in currentValue, and the positive button passes that index, or
 * the start index if the user never scrolled, to the listener.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import `in`.thebase.base.R

class PickerDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(defValue: Int, title: String?, dataList: ArrayList<String>?, listener: OnValueSelectedListener): PickerDialogFragment {
            val bundle = Bundle()
            bundle.putInt("defValue", defValue)
            bundle.putString("title", title)
            bundle.putStringArrayList("dataList", dataList)
            val fragment = PickerDialogFragment()
            fragment.arguments = bundle
            fragment.setListener(listener)
            return fragment
        }
    }

    private var initialValue: Int = 0
    /**
     * A value of -1 means the picker has not been scrolled since the dialog opened, and
     * onPositiveClicked then falls back to initialValue.
     */
    private var currentValue: Int = -1
    private var title: String? = null
    private var dataList: ArrayList<String> = ArrayList()

    private var listener: OnValueSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            initialValue = bundle.getInt("defValue")
            title = bundle.getString("title")
            // A missing list becomes an empty list, so dataList is never null.
            dataList = bundle.getStringArrayList("dataList") ?: ArrayList()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        @SuppressLint("InflateParams") //Need root null
        val root = inflater.inflate(R.layout.dialog_picker, null)
        val picker = root.findViewById<View>(R.id.picker) as NumberPicker
        picker.apply {
            // With minValue 0 and displayedValues taken from the list, the picker's value is an
            // index into dataList; for three strings the range is 0..2.
            minValue = 0
            maxValue = dataList.size - 1
            displayedValues = dataList.toTypedArray()
            value = initialValue
            // Keep the picker's text field from taking focus
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        val alertDialog = AlertDialog.Builder(requireActivity()).apply {
            setTitle(title)
            setPositiveButton(R.string.ok) { dialog, which -> onPositiveClicked(dialog, which) }
            setNegativeButton(R.string.cancel, null)
            setView(root)
        }

        picker.setOnValueChangedListener { picker, oldVal, newVal -> onValueChanged(picker, oldVal, newVal) }

        return alertDialog.create()
    }

    private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
        listener?.let {
            // Example: opened with defValue 2 and confirmed without scrolling, currentValue is
            // still -1, so the listener receives 2. With no listener set, pressing OK does
            // nothing.
            if (currentValue == -1) {
                currentValue = initialValue
            }
            it.onValueSelected(currentValue)
        }
    }

    private fun onValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        currentValue = newVal
    }

    interface OnValueSelectedListener {
        fun onValueSelected(index: Int)
    }

    private fun setListener(listener: OnValueSelectedListener) {
        this.listener = listener
    }
}
