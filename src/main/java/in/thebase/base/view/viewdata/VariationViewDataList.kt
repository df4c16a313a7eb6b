/*
 * Wraps a list of VariationViewData so it can be passed through a Parcel and read as a read-only
 * Collection, with each Collection member delegated to that list. It adds helpers that look at
 * element names and check flags. filterNonEmpty shares the element objects with the source list,
 * while copy calls copy on each element.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable

class VariationViewDataList(
    private val list: List<VariationViewData> = listOf()
) : Parcelable, Collection<VariationViewData> {

    /**
     * Fixed at construction and -1 for an empty list; for example, three items give 2.
     */
    val lastIndex: Int = list.lastIndex

    /**
     * Rebuilds the list from the array that writeToParcel wrote, in the same element order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelableArray(VariationViewData::class.java.classLoader)?.toList() as List<VariationViewData>
    )

    fun copy(): VariationViewDataList {
        return VariationViewDataList(list.map { it.copy() })
    }

    override fun containsAll(elements: Collection<VariationViewData>): Boolean {
        return list.containsAll(elements)
    }

    override fun contains(element: VariationViewData): Boolean {
        return list.contains(element)
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun iterator(): Iterator<VariationViewData> {
        return list.iterator()
    }

    /**
     * Name of the first checked variation whose name is not empty.
     */
    fun findFirstText(): String? {
        return list.firstOrNull { it.isChecked && it.name.isNotEmpty() }?.name
    }

    override val size: Int
        get() = list.size

    /**
     * Marks the first variation as checked when its name is empty.
     */
    fun flagFirstIfBlank() {
        list.firstOrNull()?.let {
            if (it.name.isEmpty()) {
                // Changes the element object itself rather than the list, so any other list
                // holding the same object sees it checked; an empty list does nothing.
                it.isChecked = true
            }
        }
    }

    /**
     * Builds a new wrapper over the same element objects, not copies; for example, names "", "S"
     * and "M" give a list of the last two.
     */
    fun filterNonEmpty(): VariationViewDataList = VariationViewDataList(list.filter { it.name.isNotEmpty() })

    fun hasNonEmpty(): Boolean = list.any { it.name.isNotEmpty() }

    override fun toString(): String {
        return "VariationViewDataList(list=$list)"
    }

    /**
     * Both equality and hashCode come from the wrapped list, so two wrappers with equal elements
     * in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariationViewDataList) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as a Parcelable array, which the Parcel constructor reads back in the same
        // order.
        parcel.writeParcelableArray(list.toTypedArray(), flags)
    }

    companion object CREATOR : Parcelable.Creator<VariationViewDataList> {
        override fun createFromParcel(parcel: Parcel): VariationViewDataList = VariationViewDataList(parcel)

        override fun newArray(size: Int): Array<VariationViewDataList?> = arrayOfNulls(size)
    }
}
