/*
 * Hilt entry point installed in the activity component, whose inject method takes a
 * ReportingActivity so the component can fill its injected members.
 */
package app.reporting.di;

import com.prinonia.businessapp.reporting.ReportingActivity;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReportingActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportingActivityInjector {
	void inject(ReportingActivity activity);
}
