/*
 * Validates amount strings with regular expressions. Formats numbers as grouped, US-locale amounts
 * prefixed with the currency sign used throughout this class.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CurrencyFormatter {
    /**
     * Shared formatter; each format method reapplies its own pattern before formatting, because
     * applyPattern changes this instance.
     */
    private NumberFormat numberFormat;

    public CurrencyFormatter() {
        this.numberFormat = NumberFormat.getNumberInstance(Locale.US);
    }

    public static boolean isValidAmount(String value) {
        // Accepts one to six digits with an optional dot and up to two decimals: "123456.78" and
        // "12." match, while "1234567" and ".5" do not.
        return Pattern.compile("^[0-9]{1,6}(?:\\.[0-9]{0,2})?$").matcher(value).matches();
    }

    public static Pattern amountPattern() {
        return Pattern.compile("^[0-9]{1,6}(?:\\.[0-9]{0,2})?$");
    }

    public static Pattern amountPatternWithDecimals() {
        // Same expression as amountPattern and isValidAmount.
        return Pattern.compile("^[0-9]{1,6}(?:\\.[0-9]{0,2})?$");
    }

    public static Pattern wholeAmountPattern() {
        // Digits only, one to six of them: "500" matches, "500.5" does not.
        return Pattern.compile("^[0-9]{1,6}$");
    }

    public String currencyCode() {
        return "BDT";
    }

    public String formatAmount(double amount) {
        DecimalFormat formatter = (DecimalFormat) numberFormat;
        formatter.applyPattern("#,##0.00");
        // For example, 1234.5 formats as the sign followed by "1,234.50".
        return "\u09f3" + formatter.format(amount);
    }

    public String formatAmountTrimmed(double amount) {
        DecimalFormat formatter = (DecimalFormat) numberFormat;
        // Whole numbers drop the fraction: 1500.0 gives "1,500", while 1500.5 gives "1,500.50".
        if (amount % 1.0d == 0.0d) {
            formatter.applyPattern("##,##0.##");
        } else {
            formatter.applyPattern("##,##0.00");
        }
        return "\u09f3" + formatter.format(amount);
    }

    public String formatSignedAmount(String value) {
        try {
            // Double.valueOf rewrites the text, so "100" is shown as 100.0 after the sign;
            // non-numeric text such as "abc" falls back to "+ abc", and null is not caught here
            // because it raises NullPointerException.
            return "+ \u09f3" + Double.valueOf(value);
        } catch (NumberFormatException e) {
            return "+ " + value;
        }
    }
}
