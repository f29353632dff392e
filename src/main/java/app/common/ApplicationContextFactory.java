package app.common;

import android.content.Context;

import app.util5.ErrorWrapper;

import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2
public final class ApplicationContextFactory implements h_2<FileDownloaderServiceImpl> {
    private final c_2<Context> contextProvider;

    private final c_2<ErrorWrapper> dataProvider;

    public ApplicationContextFactory(c_2<Context> contextProvider,
                                     c_2<ErrorWrapper> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public FileDownloaderServiceImpl get() {
        // Both fields are read on every call, so each get() constructs a new instance and nothing
        // is cached.
        return newInstance(contextProvider.get(), dataProvider.get());
    }

    public static ApplicationContextFactory create(c_2<Context> contextProvider,
                                                   c_2<ErrorWrapper> dataProvider) {
        return new ApplicationContextFactory(contextProvider, dataProvider);
    }

    public static FileDownloaderServiceImpl newInstance(Context context,
                                                        ErrorWrapper errorWrapper) {
        return new FileDownloaderServiceImpl(context, errorWrapper);
    }

}
