package app.options;

import gp0.h_2;

import mv0.d1_2;

public class RemoteFindOptions {

  /**
   * Defaults to 0 when never set; the value is not range checked.
   */
  private int limit;
  /**
   * Each instance starts with its own projection and sort objects.
   */
  private tv0.a_2 projection = new d1_2();
  private tv0.a_2 sort = new d1_2();

  public RemoteFindOptions() {

  }

    /**
     * Gets the limit.
     *
     * @return the limit
     */
    public int getLimit() {
        return this.limit;
    }

    /**
     * Gets the projection document.
     *
     * @return the projection document
     */
    @h_2
    public tv0.a_2 getProjection() {
        return this.projection;
    }

    /**
     * Gets the sort document.
     *
     * @return the sort document
     */
    @h_2
    public tv0.a_2 getSort() {
        return this.sort;
    }

    /**
     * Sets the limit
     *
     * @param limit the limit
     */
    public RemoteFindOptions setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Sets the projection document to use for the operation.
     *
     * @param projection the projection document
     */
    public RemoteFindOptions setProjection(@h_2 tv0.a_2 projection) {
        // The given reference is kept as is; a later change to it is seen by this object.
        this.projection = projection;
        return this;
    }

    /**
     * Sets the sort document
     *
     * @param sort the sort document
     */
    public RemoteFindOptions setSort(@h_2 tv0.a_2 sort) {
        this.sort = sort;
        return this;
    }

    public String toString() {
        return "RemoteFindOptions{"
                + "limit="
                + limit
                + ", projection="
                + projection
                + ", sort="
                + sort
                + '}';
    }
}
