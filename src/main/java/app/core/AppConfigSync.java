/*
 * Contract for fetching the remote app version config and storing localized terms-and-conditions
 * URLs.
 */
package app.core;

import java.util.List;

import io.reactivex.Observable;

import app.model3.AppVersionConfig;
import app.model3.LocalizedUrl;

public interface AppConfigSync {
    Observable<AppVersionConfig> fetchConfig();

    void applyConfig(List<LocalizedUrl> list);
}
