/*
 * Immutable holder of a start value, an end value and an optional Gson JSON payload. All three are
 * stored as given, with no ordering imposed between start and end.
 */
package app.model.value;

import com.google.gson.JsonElement;

import androidx.annotation.Nullable;

public class Record {
    private final long start;
    private final long end;
    private final JsonElement payload;

    public Record(long start, long end, JsonElement payload) {
        this.start = start;
        this.end = end;
        this.payload = payload;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Null whenever the constructor received null, because it does no check.
     */
    @Nullable
    public JsonElement getPayload() {
        return payload;
    }
}
