package app.di.hilt;

/**
 * Like every BindsModule entry here, this targets ViewModelComponent; the class stays empty.
 */
@mj0.a_2(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.prinonia.businessapp.reporting.ui.sar.success.SubmissionSuccessViewModel_HiltModules.BindsModule")
public class SarSubmissionSuccessViewModelBindsModuleMetadata {}
