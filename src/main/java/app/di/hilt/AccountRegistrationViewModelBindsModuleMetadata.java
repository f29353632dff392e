/*
 * Tells Hilt's dependency aggregation to install the account registration view model's binds
 * module in ViewModelComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.prinonia.businessapp.accountregistration.AccountRegistrationViewModel_HiltModules.BindsModule")
public class AccountRegistrationViewModelBindsModuleMetadata {}
