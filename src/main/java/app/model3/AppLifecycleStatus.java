/*
 * Immutable pair of flags telling whether the app is running and whether the user is
 * authenticated, fixed at construction and printed by toString.
 */
package app.model3;

public class AppLifecycleStatus {
    /**
     * Both fields are final and have no setters, so a changed status needs a new object.
     */
    private final boolean appRunning;
    private final boolean userAuthenticated;

    public AppLifecycleStatus(boolean appRunning, boolean userAuthenticated) {
        this.appRunning = appRunning;
        this.userAuthenticated = userAuthenticated;
    }

    public boolean getAppRunning() {
        return appRunning;
    }

    public boolean getUserAuthenticated() {
        return userAuthenticated;
    }

    @Override
    public String toString() {
        return "AppLifecycleStatus{appRunning=" + appRunning + ", userAuthenticated=" + userAuthenticated + "}";
    }
}
