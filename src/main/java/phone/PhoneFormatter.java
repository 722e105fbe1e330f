package phone;

/**
 * Turns a phone number picked from the contacts into the ten digits the booking form takes: spaces,
 * dashes and brackets go, and a leading country code 91 or trunk 0 is dropped.
 */
public class PhoneFormatter {

    public static String formatPhoneNumber(String phoneNo) {
        String digits = phoneNo.replaceAll("[^0-9]", "");
        if (digits.length() > 10 && digits.startsWith("91")) {
            digits = digits.substring(2);
        } else if (digits.length() > 10 && digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits;
    }
}
