package app.di.hilt;

/**
 * Like every KeyModule entry here, this targets ActivityRetainedComponent; the class stays empty.
 */
@mj0.a_2(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.prinonia.businessapp.reporting.ui.sar.home.HomeViewModel_HiltModules.KeyModule")
public class SarHomeViewModelKeyModuleMetadata {}
