/*
 * Input filter whose regex is set at construction to CurrencyFormatter's amount pattern.
 */
package app.util2;

import app.core.CurrencyFormatter;

public class DefaultConfigHolder extends RegexInputFilter {

    public DefaultConfigHolder() {
        super();
        setPattern(CurrencyFormatter.amountPattern());
    }
}
