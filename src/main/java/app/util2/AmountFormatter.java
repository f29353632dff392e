/*
 * Formats doubles with US grouping and exactly two decimals, optionally adding a currency sign or
 * a plus or minus marker chosen by AmountType.
 */
package app.util2;

import com.prinonia.businessapp.util.AmountType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats amount in numerical format.
 */

public class AmountFormatter {
    /**
     * Both format methods cast this to DecimalFormat and reapply their pattern on every call, so
     * they share and change its state.
     */
    private NumberFormat numberFormat;

    public AmountFormatter() {
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
    }


    /**
     * For example, 1234.5 gives a leading space, the currency sign, then 1,234.50.
     */
    public String formatWithCurrency(double amount) {
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        decimalFormat.applyPattern("#,##0.00");
        String formattedNumber = decimalFormat.format(amount);
        return " ৳" + formattedNumber;
    }

    public String formatAmount(double amount) {
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        decimalFormat.applyPattern("#,##0.00");
        String formattedNumber = decimalFormat.format(amount);
        return formattedNumber;
    }

    /**
     * Only POSITIVE and NEGATIVE add a prefix, each followed by a space; any other AmountType
     * returns the input unchanged.
     */
    public String applySign(String formattedAmount, AmountType amountUiFormat) {
        switch (amountUiFormat) {
            case POSITIVE:
                formattedAmount = "+ " + formattedAmount;
                break;
            case NEGATIVE:
                formattedAmount = "- " + formattedAmount;
                break;
            default:
        }
        return formattedAmount;
    }


}
