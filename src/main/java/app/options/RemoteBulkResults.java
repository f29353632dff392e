package app.options;

import java.util.Map;

import mv0.y0_2;

public class RemoteBulkResults {

    private final Map<Long, y0_2> results;

    /**
     * The caller's map is kept, and getResults returns that same map.
     */
    public RemoteBulkResults(final Map<Long, y0_2> results) {
        this.results = results;
    }

    public Map<Long, y0_2> getResults() {
        return results;
    }
}
