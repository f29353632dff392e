package app.scanner;

import cj0.e_2;
import com.prinonia.businessapp.scanner.ScannerActivity;

@aj0.a_2(topLevelClass = ScannerActivity.class)
@ki0.e_2(mi0.a_2.class)
@e_2
public interface ScannerActivityInjector {
    /**
     * The parameter type is the same ScannerActivity named as topLevelClass in the annotation
     * above, so the two should change together.
     */
    void inject(ScannerActivity scannerActivity);
}
