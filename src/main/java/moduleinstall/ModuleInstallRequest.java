package moduleinstall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A request to {@link ModuleInstallClient#installModules} built with {@link
 * ModuleInstallRequest.ModuleInstallRequestBuilder}.
 */
public final class ModuleInstallRequest {
  private final List<OptionalModuleApi> apis;

  @Nullable private final InstallStatusListener listener;

  @Nullable private final Executor executor;

  /**
   * The boolean is never read; the builder always passes true.
   */
  private ModuleInstallRequest(
      List<OptionalModuleApi> apis,
      InstallStatusListener listener,
      Executor executor,
      @SuppressWarnings("unused") boolean ignored) {
    Preconditions.checkNotNull(apis, "APIs must not be null.");
    // A request needs at least one API, so build() without any addApi call fails here.
    Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
    // An executor only has a purpose with a listener to run; a listener without an executor is
    // allowed.
    if (executor != null) {
      Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
    }
    // The builder's list is kept, not copied, so addApi after build() also changes this request's
    // list.
    this.apis = apis;
    this.listener = listener;
    this.executor = executor;
  }

  /** Returns a new builder for a {@link ModuleInstallRequest}. */
  @NonNull
  public static ModuleInstallRequestBuilder newBuilder() {
    return new ModuleInstallRequestBuilder();
  }

  /** List of {@link OptionalModuleApi}s for the module APIs requested for install. */
  @NonNull
  public List<OptionalModuleApi> getApis() {
    return apis;
  }

  /** Listener for download and install progress updates, or null when none is set. */
  @Nullable
  public InstallStatusListener getListener() {
    return listener;
  }

  /** An optional executor for the listener status update callback. */
  @Nullable
  public Executor getExecutor() {
    return executor;
  }

  /** Builder for building {@link ModuleInstallRequest}s. */
  public static class ModuleInstallRequestBuilder {
    @Nullable private InstallStatusListener listener;
    @Nullable private Executor executor;
    private final List<OptionalModuleApi> apis;

    public ModuleInstallRequestBuilder() {
      // Starts empty; build() fails until at least one API is added.
      apis = new ArrayList<>();
    }
    /** Adds a {@link OptionalModuleApi} to the {@link ModuleInstallRequest} being built. */
    @CanIgnoreReturnValue
    @NonNull
    public ModuleInstallRequestBuilder addApi(@NonNull OptionalModuleApi api) {
      // Duplicates are kept; the same API added twice appears twice.
      apis.add(api);
      return this;
    }

    /** Builds {@link ModuleInstallRequest} with the data set in this builder. */
    @NonNull
    public ModuleInstallRequest build() {
      return new ModuleInstallRequest(apis, listener, executor, true);
    }

    /**
     * Sets a listener for download and install progress updates to the {@link
     * ModuleInstallRequest} being built, without an executor.
     */
    @CanIgnoreReturnValue
    @NonNull
    public ModuleInstallRequestBuilder setListener(@NonNull InstallStatusListener listener) {
      // Passes a null executor, so this clears any executor set by an earlier call.
      return setListenerWithExecutor(listener, null);
    }

    /**
     * Sets a listener and executor for download and install progress updates to the
     * {@link ModuleInstallRequest} being built.
     */
    @CanIgnoreReturnValue
    @NonNull
    public ModuleInstallRequestBuilder setListenerWithExecutor(@NonNull InstallStatusListener listener,
        @Nullable Executor executor) {
      // Replaces any earlier listener and executor; only the last call counts.
      this.listener = listener;
      this.executor = executor;
      return this;
    }
  }
}
