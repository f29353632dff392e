/*
 * Empty Hilt module installed in ActivityRetainedComponent whose only role is to include
 * StatementApiModule there.
 */
package app.statement.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;

@Module(includes = StatementApiModule.class)
@OriginatingElement(
    topLevelClass = StatementApiModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class DownloadApiModule {
}
