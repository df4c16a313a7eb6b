/*
 * Parcelable wrapper around a single nullable subject string. It can be built directly or from a
 * JSON object's "subject" field, and it is parcelled as that one string.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class Subject : Parcelable
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = Creator()
    }

    val subject: String?

    constructor(subject: String?)
    {
        this.subject = subject
    }

    constructor(json: JSONObject)
    {
        // optString never returns null, so a Subject built from JSON always has a non-null
        // subject. Only the string constructor and the parcel path can produce null.
        subject = json.optString("subject")
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(subject)
    }

    class Creator : Parcelable.Creator<Subject>
    {
        override fun createFromParcel(parcel: Parcel): Subject
        {
            return Subject(parcel.readString())
        }

        override fun newArray(i: Int): Array<Subject?>
        {
            return arrayOfNulls(i)
        }
    }
}
