/*
 * Tells Hilt's dependency aggregation to install the b2b request submission success view model's
 * key module in ActivityRetainedComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.prinonia.businessapp.b2b.request.ui.success.SubmissionSuccessViewModel_HiltModules.KeyModule")
public class SubmissionSuccessViewModelKeyModuleMetadata {}
