package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for the Lingver app-locale library (not served on Maven Central), with the members the
 * app calls: the chosen locale is kept in a preferences file, made the default locale and applied
 * to the configuration of the application and of the given context.
 */
public class Lingver {

    private static final String PREFS = "lingver_preference";
    private static final String KEY_LANGUAGE = "language_key";
    private static Lingver instance;

    private final SharedPreferences prefs;
    private final Application application;

    private Lingver(Application application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts the library: the saved locale, or defaultLocale on the first start, is applied. */
    public static Lingver init(Application application, Locale defaultLocale) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        // Unlike Lingver, no activity or configuration callbacks are registered, so the locale is
        // reapplied only by setLocale.
        instance = new Lingver(application);
        instance.setLocale(application, instance.prefs.contains(KEY_LANGUAGE) ? instance.getLocale() : defaultLocale);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(prefs.getString(KEY_LANGUAGE, Locale.getDefault().toLanguageTag()));
    }

    public void setLocale(Context context, Locale locale) {
        prefs.edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        apply(context, locale);
        if (context != application) {
            apply(application, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
