package statement.download.navgraph;

import com.prinonia.businessapp.statement.ui.download.StatementDownloadActivity;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity-scope component implements this to fill the injected members of
 * StatementDownloadActivity.
 */
@OriginatingElement(topLevelClass = StatementDownloadActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StatementDownloadActivityInjector {
	void inject(StatementDownloadActivity activity);
}
