package permissionhandler;

public final class BoolCallbackListener implements CustomerInputContract.Effect {
    public final cl0.n_2.d_2 result;

    public BoolCallbackListener(cl0.n_2.d_2 result) {
        this.result = result;
    }

    /**
     * Every value is passed on unchanged, and repeated calls are not filtered here.
     */
    @Override
    public final void onBoolCallback(boolean value) {
        this.result.success(value);
    }
}
