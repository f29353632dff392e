package gartenex;

import com.prinonia.businessapp.b2b.request.GarteNexActivity;

/**
 * Entry point of the activity component that injects GarteNexActivity (called by GarteNexActivityBase).
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = GarteNexActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface GarteNexActivityInjector {
    void injectActivity(GarteNexActivity activity);
}
