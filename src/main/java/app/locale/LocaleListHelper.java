/*
 * Wraps a Locale array in a LocaleList, whose constructor rejects null or duplicate entries.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListHelper {
	public static LocaleList toLocaleList(Locale[] locales) {
		return new LocaleList(locales);
	}
}
