/*
 * Holds a bulk operation's results, mapping Long keys to BsonValue; the map is stored and returned
 * as given, not copied.
 */
package app.options;

import java.util.Map;

import org.bson.BsonValue;

public class RemoteBulkResults {

    private final Map<Long, BsonValue> results;

    public RemoteBulkResults(final Map<Long, BsonValue> results) {
        this.results = results;
    }

    public Map<Long, BsonValue> getResults() {
        return results;
    }
}
