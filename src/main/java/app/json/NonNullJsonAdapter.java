/*
 * Wraps another Moshi JsonAdapter and rejects JSON null in both directions, throwing
 * JsonDataException with the current path instead of calling the delegate. Non-null values pass
 * straight to the delegate unchanged.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // Peeking does not consume the token, so the delegate still reads a non-null value from
        // its start.
        if (reader.peek() == JsonReader.Token.NULL)
            throw new JsonDataException("Unexpected null at " + reader.getPath());

        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null)
            throw new JsonDataException("Unexpected null at " + writer.getPath());

        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nonNull()";
    }
}
