/*
 * Non-suspending store: get an Aggregator, save or remove String-keyed value maps.
 */
package api.session

import app.model2.Aggregator

interface SessionStore {

    fun get(): Aggregator

    fun saveValues(values: Map<String, Any>)

    fun removeValues(values: Map<String, Any>)
}
