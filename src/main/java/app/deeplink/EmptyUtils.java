/*
 * Null-or-empty checks for strings, collections, maps, sets and arrays, each treating null the
 * same as empty; the class is marked deprecated.
 */
package app.deeplink;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class EmptyUtils {

    /**
     * 全てnullまたは空文字だった場合は、trueを返す
     */
    public static boolean allEmpty(String ... targets) {
        // With no arguments the loop never runs, so the result is true.
        for (String str : targets) {
            if (!TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptySet(Set<?> set) {
        return set == null || set.isEmpty();
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns true on the first null element; an empty argument list returns false.
     */
    public static boolean hasNull(Object... set) {
        for (Object obj : set)
            if (obj == null)
                return true;

        return false;
    }

}
