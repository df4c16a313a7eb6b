/*
 * Carries a recommendation's algorithm string and score, built from an org.json object or restored
 * from a Parcel. writeToParcel and the private Parcel constructor must keep the same order, string
 * then double, or restored values will be misread.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * おすすめを表す DTO
 */
class Recommend(algorithm: String? = null, score: Double = 0.0) : Parcelable {

    /**
     * おすすめをつけた理由を表す文字列
     */
    var algorithm: String? = algorithm

    /**
     * おすすめ度合いを表すスコア
     */
    var score: Double = score


    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        // optString and optDouble fall back to defaults instead of throwing, so a missing key does
        // not raise JSONException here. A missing or non-numeric score becomes NaN rather than
        // 0.0.
        this.algorithm = json.optString("algorithm")
        this.score = json.optDouble("score")
    }

    private constructor(parcel: Parcel) : this() {
        this.algorithm = parcel.readString()
        this.score = parcel.readDouble()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.algorithm)
        dest.writeDouble(this.score)
    }

    companion object {
        @Throws(JSONException::class)
        fun newInstance(json: JSONObject?): Recommend? {
            // A null object yields null rather than a Recommend with default values.
            if (json == null) return null
            return Recommend(json)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Recommend> = object : Parcelable.Creator<Recommend> {
            override fun createFromParcel(source: Parcel): Recommend {
                return Recommend(source)
            }

            override fun newArray(size: Int): Array<Recommend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
