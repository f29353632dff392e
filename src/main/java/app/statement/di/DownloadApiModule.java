package app.statement.di;

import app.hilt.annotations.InstallIn;
import codegen.OriginatingElement;
import components.ActivityRetainedComponent;
import di.markers.Module;

/**
 * Pulls StatementApiModule's bindings into ActivityRetainedComponent and declares none of its own.
 */
@Module(includes = StatementApiModule.class)
@OriginatingElement(
    topLevelClass = StatementApiModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class DownloadApiModule {
}
