package app.options;

/** Options for a remote update operation. */
public class RemoteUpdateOptions {

  /**
   * False unless setUpsert(true) is called.
   */
  private boolean upsert;

  /**
   * Returns true if the update operation is an upsert.
   *
   * @return true if the update operation is an upsert
   */
  public boolean isUpsert() {
    return this.upsert;
  }

  /**
   * Sets whether the update operation is an upsert.
   *
   * @param upsert whether the update operation should be an upsert
   */
  public RemoteUpdateOptions setUpsert(boolean upsert) {
    // Returns this so the call can be chained with other setters.
    this.upsert = upsert;
    return this;
  }

  public String toString() {
    return "RemoteUpdateOptions{"
        + "upsert="
        + upsert
        + '}';
  }
}
