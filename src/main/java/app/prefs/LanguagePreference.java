package app.prefs;

import io.AppPreferences;
import storage.KeyValueStore;

/**
 * The app language in io.AppPreferences as a KeyValueStore (app.core.StringStore): the token and
 * every value are the language code; a flag is set when it names the current language.
 */
public class LanguagePreference implements KeyValueStore {

    @Override
    public boolean isFlagSet(String flag) {
        // A null flag is never set; otherwise only the code of the current language counts as set.
        return flag != null && flag.equals(getToken());
    }

    @Override
    public void setFlag(String key, boolean value) {
        // Clearing a flag does nothing, so the language stays until another one is set.
        if (value) {
            setValue(key);
        }
    }

    @Override
    public String getToken() {
        return AppPreferences.getInstance().getLanguage();
    }

    @Override
    public String getValue(String key) {
        return getToken();
    }

    @Override
    public void setValue(String value) {
        AppPreferences.getInstance().setLanguage(value);
    }
}
