/*
 * Holds onboarding state in one shared instance that is created on first use: a timeout value
 * starting at 30000, the selected operator name and a done flag, each read and written through
 * plain accessors. It also defines the dialog actions used during onboarding and maps mobile
 * operator constants to display names.
 */
package com.prinonia.businessapp.ui.singleton;

public class OnBoardingSingleton {

    private static OnBoardingSingleton instance;
    private long timeout;
    private String selectedOperator;

    private boolean onBoardingDone;

    public static OnBoardingSingleton getInstance() {
        // The instance is built on the first call, and every later call returns that same object,
        // so state set on it is visible to all callers.
        if (instance == null) {
            instance = new OnBoardingSingleton();
        }
        return instance;
    }

    public OnBoardingSingleton() {
        timeout = 30000;
        onBoardingDone = false;
    }

    public enum DialogAction {
        FORGOTPIN,
        DENYSMSREAD,
        SIMSLOTTWO,
        SMSREADTIMEOUT,
        WRONGMSGREAD,
        GPSNOTAVAILABLE,
        DENYGPS
    }

    public enum MNOOperators {
        /**
         * AIRTEL and ROBI both carry "RobiAirtel", so getMnoName returns the same string for the
         * two constants.
         */
        AIRTEL("RobiAirtel"),
        BANLALINK("Banglalink"),
        GRAMEENPHONE("Grameenphone"),
        ROBI("RobiAirtel"),
        TELETALK("Teletalk");

        private String mnoName;

        MNOOperators(String mnoName) {
            this.mnoName = mnoName;
        }

        public String getMnoName() {
            return mnoName;
        }
    }

    /**
     * The index is the enum's declaration position, so 2 gives "Grameenphone" and 4 gives
     * "Teletalk"; an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static String getMnoNameByIndex(int x) {
        return OnBoardingSingleton.MNOOperators.values()[x].getMnoName();
    }

    public String getSelectedOperator() {
        return selectedOperator;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isOnBoardingDone() {
        return onBoardingDone;
    }

    public void setSelectedOperator(String selectedOperator) {
        this.selectedOperator = selectedOperator;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setOnBoardingDone(boolean onBoardingDone) {
        this.onBoardingDone = onBoardingDone;
    }
}
