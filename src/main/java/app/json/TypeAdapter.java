/*
 * Base for converting one Java type to and from Gson's streaming JSON form, with two helpers built
 * on the abstract write and read. toJsonTree runs write against an in-memory tree writer. nullSafe
 * wraps an adapter so that JSON null and Java null map to each other.
 */
package app.json;

import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter<T> {

    public abstract void write(final JsonWriter out, final T value) throws IOException;

    public abstract T read(final JsonReader in) throws IOException;

    public final JsonElement toJsonTree(final T value) {
        try {
            final JsonTreeWriter jsonWriter = new JsonTreeWriter();
            this.write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            // The tree writer works in memory, so IOException is rethrown as the unchecked
            // JsonIOException.
            throw new JsonIOException(e);
        }
    }

    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public void write(final JsonWriter out, final T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(final JsonReader reader) throws IOException {
                // The null token must be consumed before returning, or the reader would still be
                // positioned on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }
        };
    }
}
