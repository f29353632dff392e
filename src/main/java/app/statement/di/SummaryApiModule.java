package app.statement.di;

import app.hilt.annotations.InstallIn;
import codegen.OriginatingElement;
import components.ActivityRetainedComponent;
import di.markers.Module;

/**
 * Only includes RepositoryBindingModule into ActivityRetainedComponent and declares no bindings
 * itself.
 */
@Module(includes = RepositoryBindingModule.class)
@OriginatingElement(
    topLevelClass = RepositoryBindingModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class SummaryApiModule {
}
