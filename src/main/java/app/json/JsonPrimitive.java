/*
 * Immutable JSON primitive holding exactly one non-null Boolean, Number or String, each checked at
 * construction. The accessors convert between these kinds on demand: numbers and booleans render
 * through toString, and strings are parsed when read as numbers or booleans. equals and hashCode
 * compare numbers by value rather than by boxed type.
 */
package app.json;

import java.math.BigInteger;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {

    private final Object value;

    public JsonPrimitive(final Boolean bool) {
        this.value = $Gson$Preconditions.checkNotNull(bool);
    }

    public JsonPrimitive(final Number number) {
        this.value = $Gson$Preconditions.checkNotNull(number);
    }

    public JsonPrimitive(final String string) {
        this.value = $Gson$Preconditions.checkNotNull(string);
    }

    /** The value never changes, so the copy is this one. */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    private static boolean isIntegral(final JsonPrimitive primitive) {
        if (!(primitive.value instanceof Number)) {
            return false;
        }
        final Number number = (Number) primitive.value;
        return (number instanceof BigInteger || number instanceof Long ||
                number instanceof Integer || number instanceof Short || number instanceof Byte);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        final JsonPrimitive other = (JsonPrimitive) obj;
        if (this.value == null) {
            return other.value == null;
        }
        // Integral types compare by long value, so Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(other)) {
            return this.getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // Other numbers compare as doubles, so Integer 1 equals Double 1.0. Two NaNs count as
        // equal even though NaN != NaN in Java.
        if (this.value instanceof Number && other.value instanceof Number) {
            final double a = this.getAsNumber().doubleValue();
            final double b = other.getAsNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Mixed kinds fall through to here, so String "1" never equals Integer 1.
        return this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            final long value = this.getAsNumber().longValue();
            // Folds the 64-bit value into an int the way Long.hashCode does; for 5 the high half
            // is 0, which gives 5.
            return (int) (value ^ value >>> 32);
        }
        if (this.value instanceof Number) {
            final long value = Double.doubleToLongBits(this.getAsNumber().doubleValue());
            return (int) (value ^ value >>> 32);
        }
        return this.value.hashCode();
    }

    public boolean getAsBoolean() {
        if (this.isBoolean()) {
            return (Boolean) this.value;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case, so a Number 1 reads as
        // false.
        return Boolean.parseBoolean(this.getAsString());
    }

    public double getAsDouble() {
        return this.isNumber() ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
    }

    public int getAsInt() {
        // Numbers narrow through intValue, so 3.9 gives 3. Strings go through Integer.parseInt, so
        // "3.9" throws NumberFormatException.
        return this.isNumber() ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
    }

    public long getAsLong() {
        return this.isNumber() ? this.getAsNumber().longValue() : Long.parseLong(this.getAsString());
    }

    public Number getAsNumber() {
        // A String value is wrapped in a new LazilyParsedNumber on each call, so the text is
        // parsed only when a numeric value is asked of it.
        return (this.value instanceof String) ? new LazilyParsedNumber((String) this.value) : (Number) this.value;
    }

    public String getAsString() {
        if (this.isNumber()) {
            return this.getAsNumber().toString();
        }
        if (this.isBoolean()) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
