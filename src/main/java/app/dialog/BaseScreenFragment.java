package app.dialog;

import android.content.Intent;

import com.prinonia.businessapp.ui.fragments.BaseFragment;

public abstract class BaseScreenFragment extends BaseFragment {

    private static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void t1(int requestCode, int resultCode, Intent data) {
        super.t1(requestCode, resultCode, data);
    }

    protected abstract void setupViews();

}
