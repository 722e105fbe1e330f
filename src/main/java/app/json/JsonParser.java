/*
 * Parses JSON text into a Gson element tree. parseString wraps the text in a StringReader and
 * passes it to parseReader. parseReader builds a JsonReader, has parseJsonReader do a lenient
 * parse, and then checks that nothing follows the value. Reader and number-format failures are
 * rethrown as the unchecked JsonSyntaxException or JsonIOException.
 */
package app.json;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class JsonParser {

    public static JsonElement parseReader(final Reader json) throws JsonIOException, JsonSyntaxException {
        try {
            final JsonReader reader = new JsonReader(json);
            final JsonElement element = JsonParser.parseJsonReader(reader);
            // A JsonNull result skips the trailing-content check. Any other value must be followed
            // by the end of the document, so input such as {} [] is rejected.
            if (!element.isJsonNull() && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return element;
        }
        catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static JsonElement parseJsonReader(JsonReader in) throws JsonIOException, JsonSyntaxException {
        // Parse leniently, then restore the reader's previous mode.
        final boolean lenient = in.isLenient();
        in.setLenient(true);
        try {
            return Streams.parse(in);
        } catch (StackOverflowError e) {
            // Very deep nesting can exhaust the stack. The error becomes a JsonParseException
            // whose message includes the reader's toString.
            throw new JsonParseException("Failed parsing JSON source: " + in + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + in + " to Json", e);
        } finally {
            in.setLenient(lenient);
        }
    }


    public static JsonElement parseString(final String jsonString) throws JsonSyntaxException {
        return JsonParser.parseReader(new StringReader(jsonString));
    }
}
