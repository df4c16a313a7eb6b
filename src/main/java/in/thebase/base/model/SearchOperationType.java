package in.thebase.base.model;

import json.JsonKey;

/**
 * このクラスは非推奨です。
 */
@Deprecated
public enum SearchOperationType {
    @JsonKey("input")
    INPUT,                  // 入力検索
    @JsonKey("trend")
    TREND,                  // トレンドワード
    @JsonKey("push")
    PUSH;

    @Override
    public String toString() {
        try {
            JsonKey jsonKey = SearchOperationType.class.getField(name()).getAnnotation(JsonKey.class);
            return jsonKey.value();
        } catch (NoSuchFieldException e) {
            return "";
        }
    }
}
