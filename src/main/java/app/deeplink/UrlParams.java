/*
 * Builds URL query strings from name-value pairs or a map, URL-encoding each value as UTF-8 and
 * joining pairs with "&"; entries with a null value are dropped. HttpMethod maps the two request
 * methods to lower-case names.
 */
package app.deeplink;

import com.annimon.stream.Stream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

import app.pair.NameValuePair;

public final class UrlParams {
    /**
     * Only the value is encoded; the name is appended as given. Pairs with a null name or value
     * are skipped, and "&" is added only once the query already holds a pair, so
     * [("a",1),("b",null),("c","x y")] gives "a=1&c=x+y".
     */
    public static String encodeParams(Collection<NameValuePair<String, Object>> nameValue) throws UnsupportedEncodingException {
        if (EmptyUtils.isEmptyCollection(nameValue)) {
            return "";
        }

        StringBuilder query = new StringBuilder();

        for (NameValuePair<String, Object> element : nameValue) {
            final String encodedKey = element.name;
            final Object value = element.value;
            if (EmptyUtils.hasNull(encodedKey, value)) {
                continue;
            }
            final String valueAsString = String.valueOf(value);
            if (query.length() != 0) {
                query.append("&");
            }
            final String encodedValue = URLEncoder.encode(valueAsString, "UTF-8");

            query.append(encodedKey);
            query.append("=");
            query.append(encodedValue);
        }

        return query.toString();
    }

    /**
     * {@code String query = UrlParams.buildQuery(params);}
     * <p>
     * 変換後の例 ) "key1=value1&amp;key2=value2&amp;key3=value3"
     *
     * @see UrlParams#encodeParams(Collection)
     */
    public static String buildQuery(Map<String, String> params) {
        if (EmptyUtils.isEmptyMap(params)) {
            return "";
        }
        final StringBuilder query = new StringBuilder();
        // The stream is lazy, so each entry passes filter, map and forEach in turn; the map step
        // therefore writes "&" just before its own entry, in the map's iteration order, while a
        // map holding only null values returns "".
        Stream.of(params)
                .filter(UrlParams::hasValue)
                .map(entry -> appendSeparator(query, entry))
                .forEach(entry -> appendEntry(query, entry));

        return query.toString();
    }

    private static boolean hasValue(Map.Entry entry) {
        return entry.getValue() != null;
    }

    private static Map.Entry appendSeparator(StringBuilder query, Map.Entry entry) {
        if (query.length() != 0) {
            query.append("&");
        }

        return entry;
    }

    private static void appendEntry(StringBuilder query, Map.Entry entry) {
        try {
            // Values are cast to String, and URLEncoder turns a space into "+".
            final String encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
            final String key = (String) entry.getKey();
            query.append(key);
            query.append("=");
            query.append(encodedValue);
        } catch (UnsupportedEncodingException e) {
            AppLog.logError(e);
        }
    }

    public enum HttpMethod {
        GET("get"),
        POST("post");

        private String name;

        HttpMethod(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
