/*
 * Parcelable holder for an optional count and score. writeToParcel puts a presence flag before
 * each value so that nulls survive the parcel round trip, and Creator reads the flags back in the
 * same order.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable

data class StartRate(
        val count: Int?,
        val score: Double?) : Parcelable
{
    companion object
    {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for the parcel
        // factory.
        @JvmField
        val CREATOR: Parcelable.Creator<StartRate> = Creator()
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun toString(): String
    {
        return "count: $count, score: $score"
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (count == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        if (score == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            dest.writeDouble(score)
        }
    }

    class Creator : Parcelable.Creator<StartRate>
    {
        override fun createFromParcel(parcel: Parcel): StartRate
        {
            // Arguments are evaluated left to right, so count's flag and value are read before
            // score's, matching the write order. Both checks treat a flag of 0 as null: for
            // example, 1,5,0 gives count 5 and score null.
            return StartRate(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(i: Int): Array<StartRate?>
        {
            return arrayOfNulls(i)
        }
    }
}
