/*
 * Hilt entry point in the activity component whose single method injects dependencies into a given
 * ZenneBexActivity.
 */
package solvoto;

import com.prinonia.businessapp.b2b.transfer.ZenneBexActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ZenneBexActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ZenneBexActivityInjector {
    void injectActivity(ZenneBexActivity activity);
}
