package app.dialog;

import app.hilt.annotations.InstallIn;
import codegen.OriginatingElement;
import com.prinonia.businessapp.ui.fragments.LoginFragment;
import components.FragmentComponent;
import entrypoints.GeneratedEntryPoint;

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
