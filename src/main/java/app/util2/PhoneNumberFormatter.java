package app.util2;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

/**
 * A helper to format phone numbers.
 *
 */
public class PhoneNumberFormatter {

    /**
     * True only for exactly eleven digits starting with "01", e.g. 01712345678. A null phone
     * throws.
     */
    public static Boolean isMobileNumber(String phone) {
        return phone.length() == 11
                && phone.matches("[0-9]+")
                && "01".equals(phone.substring(0, 2));
    }

    /**
     * Checks that the number, once formatting characters are removed, starts with one of the
     * accepted prefixes (+8801, 8801, 01 or 1) and continues with digits only.
     */
    public static Boolean isValidPrefixedNumber(String localeNumber) {
        String number = stripFormatting(localeNumber);
        // Ten characters is the minimum: prefix "1" plus nine digits. It also keeps prefixEnd at
        // one or more, so charAt below never sees an empty prefix.
        if (number.length() < 10) {
            return Boolean.FALSE;
        }

        // accepted ways of writing the part in front of the last nine digits
        Set<String> prefixes = new HashSet<>();
        prefixes.add("+8801");
        prefixes.add("8801");
        prefixes.add("01");
        prefixes.add("1");
        // prefixEnd is length minus nine, so everything before the last nine characters is the
        // prefix. Example: "+8801712345678" has 14 characters, so the prefix is "+8801" and the
        // rest is "712345678".
        int prefixEnd = number.length() - 8 - 1;
        String phonenumberWoCountryCode = number.substring(0, prefixEnd);
        if (phonenumberWoCountryCode.charAt(phonenumberWoCountryCode.length() - 1) != '1'
                || !prefixes.contains(phonenumberWoCountryCode)) {
            return Boolean.FALSE;
        }
        String phonenumberWithMobileNumber = number.substring(prefixEnd, number.length());
        if (phonenumberWithMobileNumber.matches("[0-9]+")) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private static String stripFormatting(String localeNumber) {
        String number = localeNumber
                .replace("-", "")
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "");
        return number;
    }


    public static String digitsOnly(CharSequence source) {
        StringBuilder result = new StringBuilder(source.length());

        for (int i = 0; i < source.length(); i++) {
            final char c = source.charAt(i);
            if (isDigit(c)) {
                result.append(c);
            }
        }

        return result.toString();
    }

    private static boolean isDigit(char c) {
        // The bounds are the characters just before '0' and just after '9', so only ASCII 0-9
        // pass.
        return c > '/' && c < ':';
    }

    public Single<Tuple<String, Boolean>> formatAsync(String source) {
        return Single.just(formatBlockSpaced(source));
    }

    public String formatOrOriginal(String source) {
        Tuple<String, Boolean> result = formatBlockSpaced(source);
        return result.second ? result.first : source;
    }

    /**
     * Formats a number as its three-character block in front of the last eight digits,
     * a space and those eight digits, e.g. 017 12345678.
     * If the source is not of expected format this does nothing and is returns as it is.
     *
     * @param source a phone number, optionally with country code
     * @return the formatted number and true, or the source unchanged and false.
     */
    public Tuple<String, Boolean> formatBlockSpaced(String source) {
        // Captured before stripping, so a rejected number comes back exactly as the caller passed
        // it.
        Tuple<String, Boolean> result = Tuple.of(source, Boolean.FALSE);
        source = stripFormatting(source);
        if (!isValidPrefixedNumber(source)) {
            return result;
        }
        int length = source.length();
        // Starts three characters before the last eight. "01712345678" gives 0 and
        // "+8801712345678" gives 3; both format to "017 12345678".
        int dialcodeStart = length - 8 - 3;
        // a ten digit number lacks the leading zero of the block
        if (dialcodeStart < 0) {
            // "1712345678" gives -1 above, so it becomes "01712345678" and starts at 0.
            source = "0" + source;
            length++;
            dialcodeStart = 0;
        }
        int dialcodeEnd = dialcodeStart + 3;
        source = source.substring(dialcodeStart, dialcodeEnd) + " " +
                source.substring(dialcodeEnd, length);
        return Tuple.of(source, Boolean.TRUE);
    }

    /**
     * @param source a valid phone number
     * @return formatted string with spaced prefix.
     */
    public Tuple<String, Boolean> formatPrefixSpaced(String source) {
        if (isMobileNumber(source)) {
            // "01712345678" becomes "017 12345678".
            source = source.substring(0, 3) + " " +
                    source.substring(3, source.length());
            return Tuple.of(source, Boolean.TRUE);
        }
        return Tuple.of(source, Boolean.FALSE);
    }
}
