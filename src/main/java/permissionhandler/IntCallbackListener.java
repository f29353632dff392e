package permissionhandler;

public final class IntCallbackListener implements Callbacks.IntCallbackSource {
    public final cl0.n_2.d_2 result;

    public IntCallbackListener(cl0.n_2.d_2 result) {
        this.result = result;
    }

    /**
     * Every value is passed on unchanged, and repeated calls are not filtered here.
     */
    @Override
    public final void onIntCallback(int value) {
        this.result.success(value);
    }
}
