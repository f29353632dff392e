/*
 * Saves, reads and applies the app's language through a StringStore over LanguagePreference and
 * the Lingver locale manager. startActivityClearTask saves the choice and restarts the UI in a new
 * task, while applySavedLocale and refreshLocale push a locale into a given context.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.util.Locale;

import com.yariksoffice.lingver.Lingver;

import app.core.StringStore;
import app.prefs.LanguagePreference;

public class LocaleUtils {

    public static void startActivityClearTask(final Activity activity, final String langSelected,
            final Intent activityIntent) {
        // Saved first, so the value is stored before the new task's activity is created.
        saveLanguage(langSelected);

        // NEW_TASK with CLEAR_TASK removes the old task's activities, and finish also ends the
        // caller, so no earlier screen stays behind the new one.
        activityIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(activityIntent);
        activity.finish();
    }

    public static String getSavedLanguage() {
        return new StringStore(new LanguagePreference()).getToken();
    }

    public static void saveLanguage(final String lang) {
        new StringStore(new LanguagePreference()).setValue(lang);
    }

    /**
     * Creates a new WebView instance and destroys it immediately,
     * then re-applies the current locale to the given context.
     *
     * @param context the context to apply the locale to
     */
    public static void refreshLocale(final Context context) {
        new WebView(context).destroy();
        Lingver localeManager = Lingver.getInstance();
        // Lingver's current locale is read and set again, so the context ends with that locale
        // after the WebView has been created.
        localeManager.setLocale(context, localeManager.getLocale());
    }

    public static void applySavedLocale(final Context context) {
        // The stored string is used directly as the language part of the Locale.
        final Locale locale = new Locale(getSavedLanguage());
        Lingver.getInstance().setLocale(context, locale);
    }
}
