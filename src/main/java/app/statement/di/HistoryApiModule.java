/*
 * Empty Hilt module installed in ActivityRetainedComponent whose only role is to include
 * StatementPreferenceModule there.
 */
package app.statement.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;

@Module(includes = StatementPreferenceModule.class)
@OriginatingElement(
    topLevelClass = StatementPreferenceModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class HistoryApiModule {
}
