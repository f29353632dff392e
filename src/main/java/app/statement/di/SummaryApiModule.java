/*
 * Empty Hilt module installed in ActivityRetainedComponent whose only role is to include
 * RepositoryBindingModule there.
 */
package app.statement.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;

@Module(includes = RepositoryBindingModule.class)
@OriginatingElement(
    topLevelClass = RepositoryBindingModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class SummaryApiModule {
}
