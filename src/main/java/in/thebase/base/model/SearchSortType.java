/*
 * Search sort orders serialized by Gson through @SerializedName. Each constant also stores the
 * same string as its fieldName, so getFieldName and toString return equal values. valueFromString
 * turns a request string back into a constant by reading the annotation.
 */
package in.thebase.base.model;

import com.google.gson.annotations.SerializedName;

public enum SearchSortType {
    @SerializedName("score")
    SCORE("score"),             // 検索関連度順
    @SerializedName("favorites_count")
    FAVORITES_COUNT("favorites_count"),       // お気に入り数順
    @SerializedName("popular")
    FOLLOWER_COUNT("popular"),        // フォロワー数順
    @SerializedName("newest")
    NEWEST("newest");                // 新着順

    private final String fieldName;

    SearchSortType(String fieldName) {
        this.fieldName = fieldName;
    }

    public static SearchSortType getDefault(){
        return SCORE;
    }

    /**
     * Case-insensitive match on the annotation value, e.g. "Newest" gives NEWEST. An unknown
     * string or null falls back to SCORE.
     */
    public static SearchSortType valueFromString(String inStock)  {
        for (SearchSortType item : SearchSortType.values()) {
            try {
                // Every constant needs @SerializedName, because a missing annotation would throw a
                // NullPointerException that the catch below does not handle.
                if (SearchSortType.class.getField(item.name()).getAnnotation(SerializedName.class).value().equalsIgnoreCase(inStock)) {
                    return item;
                }
            } catch (NoSuchFieldException ignore) {
                // Shouldn't happen!
            }

        }
        return SearchSortType.getDefault();
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String toString() {
        try {
            // Reads the annotation rather than fieldName. The two agree only while each
            // constructor argument matches its @SerializedName value.
            SerializedName jsonKey = SearchSortType.class.getField(name()).getAnnotation(SerializedName.class);
            return jsonKey.value();
        } catch (NoSuchFieldException e) {
            return "";
        }
    }
}
