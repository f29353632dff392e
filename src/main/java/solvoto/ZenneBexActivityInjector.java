package solvoto;

import com.prinonia.businessapp.b2b.transfer.ZenneBexActivity;

/**
 * Single entry point; implementations receive the activity to inject into.
 */
@aj0.a_2(topLevelClass = ZenneBexActivity.class)
@cj0.e_2
@ki0.e_2(mi0.a_2.class)
public interface ZenneBexActivityInjector {
    void injectActivity(ZenneBexActivity activity);
}
