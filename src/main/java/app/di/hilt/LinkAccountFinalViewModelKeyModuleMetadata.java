/*
 * Tells Hilt's dependency aggregation to install the link account final view model's key module in
 * ActivityRetainedComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.prinonia.businessapp.cashmanagement.ui.linkaccount.complete.LinkAccountFinalViewModel_HiltModules.KeyModule")
public class LinkAccountFinalViewModelKeyModuleMetadata {}
