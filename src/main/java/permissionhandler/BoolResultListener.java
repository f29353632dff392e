package permissionhandler;

public final class BoolResultListener implements Callbacks.BoolCallbackSource {
    public final cl0.n_2.d_2 result;

    public BoolResultListener(cl0.n_2.d_2 result) {
        this.result = result;
    }

    /**
     * Every value is passed on unchanged; a null result fails only here.
     */
    @Override
    public final void onBoolResult(boolean value) {
        this.result.success(value);
    }
}
