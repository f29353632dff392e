/*
 * Immutable holder for one Gson JsonElement, stored as given.
 */
package app.model.value;

import com.google.gson.JsonElement;

public class Payload {
    private final JsonElement data;

    public Payload(JsonElement data) {
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }
}
