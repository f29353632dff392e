/*
 * Wraps a LocaleList in a LocaleSpan that marks text with those locales.
 */
package app.locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public abstract class LocaleSpanHelper {
	public static LocaleSpan toLocaleSpan(LocaleList locales) {
		return new LocaleSpan(locales);
	}
}
