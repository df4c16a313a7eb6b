/*
 * Wraps another Moshi JsonAdapter so that JSON null maps to a Java null and back without reaching
 * the delegate; every other value is delegated unchanged.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull();

        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null)
            writer.nullValue();
        else
            delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
