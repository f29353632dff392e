package app.options;

import javax.annotation.Nullable;

import org.bson.BsonDocument;

public class RemoteFindOneAndModifyOptions {

    /**
     * Each options object gets its own BsonDocument instances, so these defaults are never shared between
     * objects.
     */
    private org.bson.conversions.Bson projection = new BsonDocument();
    private org.bson.conversions.Bson sort = new BsonDocument();
    /**
     * Both flags are false unless their setters are called.
     */
    private boolean upsert;
    private boolean returnNewDocument;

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
     * Gets the upsert flag.
     *
     * @return the upsert flag
     */
    public boolean isUpsert() {
        return this.upsert;
    }

    /**
     * Gets the returnNewDocument flag.
     *
     * @return the returnNewDocument flag
     */
    public boolean isReturnNewDocument() {
        return this.returnNewDocument;
    }

    /**
     * Sets the projection document to use for the operation.
     *
     * @param projection the projection document
     * @return this
     */
    public RemoteFindOneAndModifyOptions setProjection(@Nullable final org.bson.conversions.Bson projection) {
        // Only the reference is stored, so later changes to the passed document show up here.
        this.projection = projection;
        return this;
    }

    /**
     * Sets the upsert flag.
     *
     * @param upsert the upsert flag
     * @return this
     */
    public RemoteFindOneAndModifyOptions setUpsert(final boolean upsert) {
        this.upsert = upsert;
        return this;
    }

    /**
     * Sets the returnNewDocument flag.
     *
     * @param returnNewDocument the returnNewDocument flag
     * @return this
     */
    public RemoteFindOneAndModifyOptions setReturnNewDocument(final boolean returnNewDocument) {
        this.returnNewDocument = returnNewDocument;
        return this;
    }

    /**
     * Sets the sort document.
     *
     * @param sort the sort document
     * @return this
     */
    public RemoteFindOneAndModifyOptions setSort(@Nullable final org.bson.conversions.Bson sort) {
        // Each setter returns this so calls can be chained.
        this.sort = sort;
        return this;
    }

    public String toString() {
        return "RemoteFindOneAndModifyOptions{"
                + "projection="
                + projection
                + ", sort="
                + sort
                + ", upsert="
                + upsert
                + ", returnNewDocument="
                + returnNewDocument
                + '}';
    }
}
