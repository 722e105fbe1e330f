package app.util;

import java.util.Locale;
import java.util.Random;

/**
 * Number helpers shared by the screens, and the QR payment flag: paymentDone is true while the
 * payment screen may start its next status poll; QRRequest sets it after each status it reads.
 */
public class NumberUtils {

    public static boolean paymentDone = true;

    private static final Random RANDOM = new Random();

    /** A transaction id for a new QR payment: the time in milliseconds and four random digits. */
    public static String generateTransactionId() {
        return System.currentTimeMillis() + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /** True when value is a plain decimal number such as "120" or "99.50". */
    public static boolean isNumeric(String value) {
        return value != null && value.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** The amount with two decimals and no grouping, such as "1250.50", so that it parses back. */
    public static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The value rounded half up to two decimals, such as 18.0 or 96.76. */
    public static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
