/*
 * Abstract fragment base whose subclasses must implement setupViews; its activity-result override
 * only forwards to the superclass.
 */
package app.dialog;

import android.content.Intent;

import com.prinonia.businessapp.ui.fragments.BaseFragment;

public abstract class BaseScreenFragment extends BaseFragment {

    private static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void setupViews();

}
