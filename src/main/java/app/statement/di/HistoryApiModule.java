package app.statement.di;

import app.hilt.annotations.InstallIn;
import codegen.OriginatingElement;
import components.ActivityRetainedComponent;
import di.markers.Module;

/**
 * Only includes StatementPreferenceModule into ActivityRetainedComponent and declares no bindings
 * itself.
 */
@Module(includes = StatementPreferenceModule.class)
@OriginatingElement(
    topLevelClass = StatementPreferenceModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class HistoryApiModule {
}
