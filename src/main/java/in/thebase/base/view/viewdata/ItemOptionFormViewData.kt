/*
 * Holds one free-text item option as an observable form field with its input text, whether the
 * buyer chose to specify it, the current input length and a validation error. Each setter stores
 * its value and calls notifyPropertyChanged with a ResourceCodes id so bound views refresh.
 * setInputText and setSpecified also recount the text and rerun the length check.
 * checkRequiredInput is a separate check for empty input, and copy rebuilds the object from the
 * current state. The parcel constructor reads fields in the order writeToParcel writes them.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable
import binding.ResourceCodes

class ItemOptionFormViewData(
    override val id: Int,
    override val name: String,
    override val required: Boolean,
    val orderVariationId: Int,
    val freeTextDescription: String,
    val freeTextMaxLength: Int,
    val price: Int,
    val priceText: String,
    private var isSpecified: SpecifiedState = SpecifiedState.UNDEFINED,
    private var inputText: String? = "",
    private var errorReason: ErrorReason = ErrorReason.NONE
) : ItemOptionViewData(
    id = id,
    name = name,
    required = required
) {
    /**
     * Stores the code-point count as a string for display, and setInputText overwrites it during
     * init, so it always reflects the starting text.
     */
    private var inputLength = "0"

    /**
     * The primary constructor only assigns the backing fields, so init sends them through the
     * setters to derive inputLength, run the length check and notify observers.
     */
    init {
        setInputText(inputText)
        setErrorReason(errorReason)
    }

    companion object CREATOR : Parcelable.Creator<ItemOptionFormViewData> {
        override fun createFromParcel(parcel: Parcel): ItemOptionFormViewData =
            ItemOptionFormViewData(parcel)

        override fun newArray(size: Int): Array<ItemOptionFormViewData?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString().orEmpty(),
        required = parcel.readInt() != 0,
        orderVariationId = parcel.readInt(),
        freeTextDescription = parcel.readString().orEmpty(),
        freeTextMaxLength = parcel.readInt(),
        price = parcel.readInt(),
        priceText = parcel.readString().orEmpty(),
        isSpecified = SpecifiedState.fromType(parcel.readInt()),
        inputText = parcel.readString(),
        errorReason = ErrorReason.fromCode(parcel.readInt())
    )

    enum class SpecifiedState(val type: Int) {
        FALSE(0),
        TRUE(1),
        UNDEFINED(2);

        companion object {
            /**
             * Any type other than 0 or 1 maps to UNDEFINED, so an unknown parcel value falls back
             * to the not-yet-chosen state.
             */
            fun fromType(type: Int) = when (type) {
                0 -> FALSE
                1 -> TRUE
                else -> UNDEFINED
            }
        }
    }

    enum class ErrorReason(val code: Int) {
        SHOULD_INPUT(1),
        TOO_LONG(2),
        NONE(3);

        companion object {
            /**
             * Unknown codes fall back to NONE.
             */
            fun fromCode(code: Int) = values().find { it.code == code } ?: NONE
        }
    }

    private fun validateInputLength() {
        val length = countInputCodePoints()
        // Length is enforced only when the option is required or the buyer chose to specify it.
        // For example, with freeTextMaxLength 10, text of 11 code points gives TOO_LONG if the
        // option is required, but NONE if it is optional and not specified. A length equal to the
        // maximum is allowed.
        val reason = if ((required || isSpecified()) && length > freeTextMaxLength) {
            ErrorReason.TOO_LONG
        } else {
            ErrorReason.NONE
        }
        setErrorReason(reason)
    }

    /**
     * Counts Unicode code points rather than UTF-16 chars, so an emoji stored as a surrogate pair
     * counts as 1; null text counts as 0.
     */
    private fun countInputCodePoints() =
        inputText?.codePointCount(0, inputText?.length ?: 0) ?: 0

    /**
     * Turns the undefined state into FALSE and leaves an explicit choice unchanged; through
     * setSpecified this also reruns the length check.
     */
    fun initializeSpecified() {
        if (isSpecified == SpecifiedState.UNDEFINED) {
            setSpecified(false)
        }
    }

    /**
     * True only once a choice exists and the text is non-empty while the option is either required
     * or specified.
     */
    fun hasSpecifiedInput(): Boolean {
        return isSpecified != SpecifiedState.UNDEFINED &&
            ((required && !inputText.isNullOrEmpty()) || (isSpecified() && !inputText.isNullOrEmpty()))
    }

    fun getInputLength() = inputLength

    fun getErrorReason() = errorReason

    fun getInputText() = inputText

    fun isSpecified() = isSpecified == SpecifiedState.TRUE

    fun isTooLong() = errorReason == ErrorReason.TOO_LONG

    fun isUndefined() = isSpecified == SpecifiedState.UNDEFINED

    fun setErrorReason(reason: ErrorReason) {
        errorReason = reason
        notifyPropertyChanged(ResourceCodes.errorReason)
    }

    fun setInputText(inputText: String?) {
        this.inputText = inputText
        notifyPropertyChanged(ResourceCodes.inputText)
        val length = countInputCodePoints()
        setInputLength(length.toString())
        validateInputLength()
    }

    /**
     * Validation runs before the specified notification, so the new error reason is already set
     * when observers of specified react.
     */
    fun setSpecified(isSpecified: Boolean) {
        this.isSpecified = when (isSpecified) {
            false -> SpecifiedState.FALSE
            true -> SpecifiedState.TRUE
        }
        validateInputLength()
        notifyPropertyChanged(ResourceCodes.specified)
    }

    fun setInputLength(value: String) {
        this.inputLength = value
        notifyPropertyChanged(ResourceCodes.inputLength)
    }

    /**
     * Clears any error first, then sets SHOULD_INPUT and returns true when the text is null or
     * empty and the option is required or was specified. Otherwise it returns false and leaves the
     * error at NONE, which also clears an earlier TOO_LONG.
     */
    fun checkRequiredInput(): Boolean {
        setErrorReason(ErrorReason.NONE)
        when {
            required && inputText.isNullOrEmpty() -> {
                setErrorReason(ErrorReason.SHOULD_INPUT)
                return true
            }
            !required && isSpecified() && inputText.isNullOrEmpty() -> {
                setErrorReason(ErrorReason.SHOULD_INPUT)
                return true
            }
            else -> return false
        }
    }

    /**
     * The new instance's init reruns setInputText, so its inputLength and error reason are
     * recomputed from the copied text, not carried over.
     */
    override fun copy(): ItemOptionFormViewData = copyWith(
        id = id,
        name = name,
        required = required,
        orderVariationId = orderVariationId,
        freeTextDescription = freeTextDescription,
        freeTextMaxLength = freeTextMaxLength,
        price = price,
        priceText = priceText,
        isSpecified = isSpecified,
        inputText = inputText,
        errorReason = errorReason
    )

    fun copyWith(
        id: Int,
        name: String,
        required: Boolean,
        orderVariationId: Int,
        freeTextDescription: String,
        freeTextMaxLength: Int,
        price: Int,
        priceText: String,
        isSpecified: SpecifiedState,
        inputText: String?,
        errorReason: ErrorReason
    ): ItemOptionFormViewData =
        ItemOptionFormViewData(
            id,
            name,
            required,
            orderVariationId,
            freeTextDescription,
            freeTextMaxLength,
            price,
            priceText,
            isSpecified,
            inputText,
            errorReason
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order of the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeByte((if (required) 1 else 0).toByte())
        parcel.writeInt(orderVariationId)
        parcel.writeString(freeTextDescription)
        parcel.writeInt(freeTextMaxLength)
        parcel.writeInt(price)
        parcel.writeString(priceText)
        parcel.writeInt(isSpecified.type)
        parcel.writeString(inputText)
        parcel.writeInt(errorReason.code)
    }
}
