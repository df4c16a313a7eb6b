/*
 * Stock filter with two constants that Gson writes as "0" and "1". valueFromString and toString
 * both read the @SerializedName value by reflection, so the wire string is stored in one place
 * only.
 */
package in.thebase.base.model;

import com.google.gson.annotations.SerializedName;

public enum  InStockType {
    @SerializedName("0")
    ALL,      // 在庫の有無は問わない
    @SerializedName("1")
    ONLY_IN_STOCK;      // 在庫絞込

    public static InStockType getDefault(){
        return ALL;
    }

    /**
     * Matching ignores case and falls back to ALL when nothing matches: "1" gives ONLY_IN_STOCK,
     * while "2" or null gives ALL, because equalsIgnoreCase(null) is false.
     */
    public static InStockType valueFromString(String inStock)  {
        for (InStockType item : InStockType.values()) {
            try {
                // Every constant needs @SerializedName, because the annotation is read without a null
                // check.
                if (InStockType.class.getField(item.name()).getAnnotation(SerializedName.class).value().equalsIgnoreCase(inStock)) {
                    return item;
                }
            } catch (NoSuchFieldException ignore) {
                // Shouldn't happen!
            }

        }
        return InStockType.getDefault();
    }

    @Override
    public String toString() {
        // Returns the serialized form rather than the constant name, e.g. ONLY_IN_STOCK becomes
        // "1". The empty-string branch only runs if the reflective field lookup fails.
        try {
            SerializedName jsonKey = InStockType.class.getField(name()).getAnnotation(SerializedName.class);
            return jsonKey.value();
        } catch (NoSuchFieldException e) {
            return "";
        }
    }
}
