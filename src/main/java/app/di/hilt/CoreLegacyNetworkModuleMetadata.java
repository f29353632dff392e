/*
 * Tells Hilt's dependency aggregation to install the core legacy network module in
 * SingletonComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.prinonia.businessapp.core.di.CoreLegacyNetworkModule")
public class CoreLegacyNetworkModuleMetadata {}
