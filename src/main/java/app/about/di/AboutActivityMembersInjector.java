/*
 * Declares a Hilt entry point on the activity component; the component implements injectMembers to
 * fill AboutActivity's injected fields.
 */
package app.about.di;

import com.prinonia.businessapp.composables.ui.about.AboutActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AboutActivity.class)
@InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AboutActivityMembersInjector {
  void injectMembers(AboutActivity aboutActivity);
}
