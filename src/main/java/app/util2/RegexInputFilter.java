/*
 * Rejects edits in a text field that would leave the whole text not matching a pattern; the
 * default pattern comes from CurrencyFormatter.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.CurrencyFormatter;

public class RegexInputFilter implements InputFilter {

    private Pattern pattern;

    public RegexInputFilter() {
        pattern = CurrencyFormatter.amountPatternWithDecimals();
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Builds the text the edit would produce by splicing the whole source between the text before
     * dstart and the text after dend. Returning null accepts the edit.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart)
                + source.toString()
                + dest.subSequence(dend, dest.length());

        Matcher matcher = pattern.matcher(result);

        if (!matcher.matches()) {
            // A rejected insert returns the replaced text, so the field is unchanged: typing "x"
            // after "12.5" returns "". An empty source deletes anything that does not match.
            return source.length() == 0 && dest.length() > 0 ? "" : dest.subSequence(dstart, dend);
        }
        return null;
    }
}
