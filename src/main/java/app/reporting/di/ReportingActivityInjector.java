package app.reporting.di;

import com.prinonia.businessapp.reporting.ReportingActivity;

import app.hilt.annotations.ComponentList;

import codegen.Originating;

import components.ActivityScopeComponent;

import entrypoints.GeneratedEntry;

/**
 * The activity-scope component implements this to fill the injected members of ReportingActivity.
 */
@Originating(topLevelClass = ReportingActivity.class)
@GeneratedEntry
@ComponentList(ActivityScopeComponent.class)
public interface ReportingActivityInjector {
	void inject(ReportingActivity activity);
}
