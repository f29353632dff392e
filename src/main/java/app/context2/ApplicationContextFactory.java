package app.context2;

import android.content.Context;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds a new ApplicationContextHolder on every get() call. It wraps whatever Context the
 * provider yields at that moment.
 */
@e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2
public final class ApplicationContextFactory implements h_2<ApplicationContextHolder> {
  private final c_2<Context> contextProvider;

  public ApplicationContextFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationContextHolder get() {
    return newInstance(contextProvider.get());
  }

  public static ApplicationContextFactory create(c_2<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and don't need a provider.
   */
  public static ApplicationContextHolder newInstance(Context context) {
    return new ApplicationContextHolder(context);
  }
}
