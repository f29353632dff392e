package permissionhandler;

public final class IntResultListener implements ResultEvents.IntListener {
    public final cl0.n_2.d_2 result;

    public IntResultListener(cl0.n_2.d_2 result) {
        this.result = result;
    }

    /**
     * Every value is passed on unchanged, and repeated calls are not filtered here.
     */
    @Override
    public final void onIntResult(int value) {
        this.result.success(value);
    }
}
