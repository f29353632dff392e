package app.about.di;

import com.prinonia.businessapp.composables.ui.about.AboutActivity;
import components.ActivityComponent;
import app.hilt.annotations.ComponentList;

/**
 * Entry point through which ActivityComponent fills the injected members of AboutActivity.
 */
@codegen.OriginatingElement(topLevelClass = AboutActivity.class)
@ComponentList(ActivityComponent.class)
@entrypoints.GeneratedEntryPoint
public interface AboutActivityMembersInjector {
  void injectMembers(AboutActivity aboutActivity);
}
