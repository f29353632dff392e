/*
 * Tells Hilt's dependency aggregation to install the core download service module in
 * ActivityRetainedComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.prinonia.businessapp.core.di.CoreDownloadServiceModule")
public class CoreDownloadServiceModuleMetadata {}
