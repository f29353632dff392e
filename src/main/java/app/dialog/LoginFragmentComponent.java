/*
 * Hilt entry-point interface installed in FragmentComponent; its inject method lets the component
 * fill LoginFragment's injected members.
 */
package app.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import com.prinonia.businessapp.ui.fragments.LoginFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface LoginFragmentComponent {
    void inject(LoginFragment fragment);
}
