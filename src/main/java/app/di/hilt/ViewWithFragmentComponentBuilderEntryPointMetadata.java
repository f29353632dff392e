/*
 * Tells Hilt's dependency aggregation to add Hilt's view-with-fragment component builder entry
 * point to FragmentComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint")
public class ViewWithFragmentComponentBuilderEntryPointMetadata {}
