package app.options;

import gp0.h_2;

import mv0.d1_2;

public class RemoteFindOneAndModifyOptions {

    /**
     * Each options object gets its own d1_2 instances, so these defaults are never shared between
     * objects.
     */
    private tv0.a_2 projection = new d1_2();
    private tv0.a_2 sort = new d1_2();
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
    public RemoteFindOneAndModifyOptions setProjection(@h_2 final tv0.a_2 projection) {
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
    public RemoteFindOneAndModifyOptions setSort(@h_2 final tv0.a_2 sort) {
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
