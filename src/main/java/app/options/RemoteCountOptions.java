package app.options;

public class RemoteCountOptions {

  /**
   * Defaults to 0 when never set; any int is stored as given, with no range check.
   */
  private int limit;

  /**
   * Gets the limit.
   *
   * @return the limit
   */
  public int getLimit() {
    return this.limit;
  }

  /**
   * Sets the limit.
   *
   * @param limit the limit
   * @return this
   */
  public RemoteCountOptions setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  public String toString() {
    return "RemoteCountOptions{"
        + "limit="
        + limit
        + '}';
  }
}
