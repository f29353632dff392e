/*
 * Tells Hilt's dependency aggregation to install the b2b request submission success view model's
 * binds module in ViewModelComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.prinonia.businessapp.b2b.request.ui.success.SubmissionSuccessViewModel_HiltModules.BindsModule")
public class SubmissionSuccessViewModelBindsModuleMetadata {}
