package app.pair;

/**
 * A name and its value, as sent in a form body or a query string.
 */
public class NameValuePair<N, V> {
    public final N name;
    public final V value;

    public NameValuePair(N name, V value) {
        this.name = name;
        this.value = value;
    }
}
