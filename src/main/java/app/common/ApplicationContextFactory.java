/*
 * Builds a FileDownloaderServiceImpl from a Context and an ErrorWrapper for dependency injection.
 * The two providers are stored at construction. Each get() call asks both providers for a value
 * and passes them to newInstance, so every call yields a new service object. newInstance can also
 * be called directly with values already in hand.
 */
package app.common;

import android.content.Context;

import app.util5.ErrorWrapper;

import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<FileDownloaderServiceImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<ErrorWrapper> dataProvider;

    public ApplicationContextFactory(Provider<Context> contextProvider,
                                     Provider<ErrorWrapper> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public FileDownloaderServiceImpl get() {
        // Both providers are queried again on every call, so their own scoping decides whether the
        // same Context or ErrorWrapper is reused across services.
        return newInstance(contextProvider.get(), dataProvider.get());
    }

    public static ApplicationContextFactory create(Provider<Context> contextProvider,
                                                   Provider<ErrorWrapper> dataProvider) {
        return new ApplicationContextFactory(contextProvider, dataProvider);
    }

    public static FileDownloaderServiceImpl newInstance(Context context,
                                                        ErrorWrapper errorWrapper) {
        return new FileDownloaderServiceImpl(context, errorWrapper);
    }

}
