/*
 * Tells Hilt's dependency aggregation to add the core legacy entry point to SingletonComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.prinonia.businessapp.core.di.CoreLegacyEntryPoint")
public class CoreLegacyEntryPointMetadata {}
