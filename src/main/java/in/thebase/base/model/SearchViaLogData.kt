/*
 * Wraps one Pattern that records the route by which a search was reached. It parcels only the
 * constant's name, and getViaName returns the pattern's lowercase label.
 */
package `in`.thebase.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ログ送信時に計測に必要な遷移経路情報を持つ。
 */
class SearchViaLogData(
    val value: Pattern
) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchViaLogData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the enum name is stored. patternName comes back from the enum constant itself.
        parcel.writeString(value.name)
    }

    fun getViaName() = value.patternName

    enum class Pattern(val patternName: String) {
        KEYWORD("keyword"),
        TREND_KEYWORD("trend_keyword"),
        SUGGEST_KEYWORD("suggest_keyword"),
        HISTORY("history"),
        SUGGEST_KEYWORD_AND_CATEGORY("suggest_keyword_and_category"),
        RELATED("related"),
        FILTERING("filtering"),
        DEEP_LINK("deep_link")
    }

    class Creator : Parcelable.Creator<SearchViaLogData> {
        override fun createFromParcel(parcel: Parcel): SearchViaLogData {
            // valueOf throws if the stored name is no longer a Pattern constant, for example after
            // one is renamed.
            return SearchViaLogData(Pattern.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SearchViaLogData?> {
            return arrayOfNulls(size)
        }
    }
}
