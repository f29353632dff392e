package tracker;

import android.location.Location;

/** Holds the last location fix that a single location update delivered. */
public final class LocationStore {

  private static final LocationStore INSTANCE = new LocationStore();

  /**
   * volatile, so a fix written on one thread is visible to readers on other threads.
   */
  private volatile Location location;

  private LocationStore() {}

  public static LocationStore getInstance() {
    return INSTANCE;
  }

  public void setLocation(Location location) {
    this.location = location;
  }
}
