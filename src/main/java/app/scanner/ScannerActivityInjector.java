/*
 * Declares a Hilt entry point installed in the activity component; its one inject method lets that
 * component fill the injected members of a ScannerActivity.
 */
package app.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import com.prinonia.businessapp.scanner.ScannerActivity;

@OriginatingElement(topLevelClass = ScannerActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ScannerActivityInjector {
    void inject(ScannerActivity scannerActivity);
}
