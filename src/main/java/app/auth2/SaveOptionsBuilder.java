/*
 * Mutable builder for SaveOptions: forceSaveDialog starts false and only the copy constructor
 * changes it, while setLogSessionId returns this so calls can chain.
 */
package app.auth2;

import androidx.annotation.Nullable;

import common.PublicApi;

@Deprecated
public final class SaveOptionsBuilder {
    protected Boolean forceSaveDialog = false;
    @Nullable
    protected String logSessionId;

    @PublicApi
    public final SaveOptionsBuilder setLogSessionId(String str) {
        this.logSessionId = str;
        return this;
    }

    @PublicApi
    public SaveOptionsBuilder(SaveOptions saveOptions) {
        // Its result is discarded, so this call leaves the builder unchanged.
        SaveOptions.getConsumerPackage(saveOptions);
        this.forceSaveDialog = SaveOptions.isForceSaveDialog(saveOptions);
        this.logSessionId = SaveOptions.getLogSessionId(saveOptions);
    }

    public SaveOptionsBuilder() {
    }
}
