/*
 * Deprecated search-source enum whose toString returns the Gson @SerializedName value read by
 * reflection, e.g. TREND gives "trend" and PUSH gives "push", so string building and JSON use the
 * same value.
 */
package in.thebase.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * このクラスは非推奨です。
 */
@Deprecated
public enum SearchOperationType {
    @SerializedName("input")
    INPUT,                  // 入力検索
    @SerializedName("trend")
    TREND,                  // トレンドワード
    @SerializedName("push")
    PUSH;

    @Override
    public String toString() {
        // getField looks up the public enum constant by its name(), which always exists for a
        // declared constant.
        try {
            SerializedName jsonKey = SearchOperationType.class.getField(name()).getAnnotation(SerializedName.class);
            return jsonKey.value();
        } catch (NoSuchFieldException e) {
            return "";
        }
    }
}
