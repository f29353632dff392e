package app.core;

import java.util.List;

import hm0.b0_2;

import app.model3.AppVersionConfig;
import app.model3.LocalizedUrl;

public interface AppConfigSync {
    b0_2<AppVersionConfig> fetchConfig();

    /**
     * Stores terms URLs per language; other languages are skipped.
     */
    void applyConfig(List<LocalizedUrl> list);
}
