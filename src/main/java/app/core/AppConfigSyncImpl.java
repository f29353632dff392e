/*
 * Fetches app config through ApiClient and maps it into AppVersionConfig. Along the way it writes
 * the base photo URL and the localized terms URLs into AppPreferences.
 */
package app.core;

import java.util.List;

import api.ApiClient;

import app.model3.AppVersionConfig;
import app.model3.LocalizedUrl;

import config.AppConfigResponse;

import io.reactivex.Observable;

import io.AppPreferences;

public class AppConfigSyncImpl implements AppConfigSync {
    @Override
    public Observable<AppVersionConfig> fetchConfig() {
        return ApiClient.fetchAppConfig().map(AppConfigSyncImpl::toConfig);
    }

    @Override
    public void applyConfig(List<LocalizedUrl> urlList) {
        // A null or empty list leaves the stored URLs untouched; if the list has duplicate
        // languages, the last entry wins.
        if (urlList != null && !urlList.isEmpty()) {
            for (LocalizedUrl localizedUrl : urlList) {
                // Only "en" and "bn" are stored and other languages are skipped; a null language
                // makes the String switch throw NullPointerException.
                switch (localizedUrl.getLanguage()) {
                    case "en":
                        AppPreferences.getInstance().setTermConditionEn(localizedUrl.getUrl());
                        continue;
                    case "bn":
                        AppPreferences.getInstance().setTermConditionBn(localizedUrl.getUrl());
                }
            }
        }
    }

    private static AppVersionConfig toConfig(AppConfigResponse resp) throws Exception {
        // This side effect runs for each emitted response, before the config object is built, so
        // the photo URL is saved whatever the subscriber does with the result.
        AppPreferences.getInstance().setBasePhotoUrl(resp.getBasePhotoUrl());
        AppVersionConfig config = new AppVersionConfig();
        config.setForceUpdate(resp.getForceUpdate());
        config.setSoftUpdate(resp.getSoftUpdate());
        config.setEnabled(resp.getEnabled());
        config.setLinks(resp.getLinks());
        return config;
    }
}
