package app.options;

import javax.annotation.Nullable;

import org.bson.BsonDocument;

public class RemoteFindOptions {

  /**
   * Defaults to 0 when never set; the value is not range checked.
   */
  private int limit;
  /**
   * Each instance starts with its own projection and sort objects.
   */
  private org.bson.conversions.Bson projection = new BsonDocument();
  private org.bson.conversions.Bson sort = new BsonDocument();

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
    @Nullable
    public org.bson.conversions.Bson getProjection() {
        return this.projection;
    }

    /**
     * Gets the sort document.
     *
     * @return the sort document
     */
    @Nullable
    public org.bson.conversions.Bson getSort() {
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
    public RemoteFindOptions setProjection(@Nullable org.bson.conversions.Bson projection) {
        // The given reference is kept as is; a later change to it is seen by this object.
        this.projection = projection;
        return this;
    }

    /**
     * Sets the sort document
     *
     * @param sort the sort document
     */
    public RemoteFindOptions setSort(@Nullable org.bson.conversions.Bson sort) {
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
