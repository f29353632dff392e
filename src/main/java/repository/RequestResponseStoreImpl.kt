/*
 * Holds one Aggregator and swaps in a copy whenever request or response maps are merged; get
 * returns the latest copy.
 */
package repository

import api.session.SessionStore
import javax.inject.Inject
import app.model2.Aggregator

class RequestResponseStoreImpl @Inject constructor() : SessionStore{
    private var inner = Aggregator()

    // 把新的请求合并进已保存的请求表
    override fun saveValues(requests: Map<String, Any>) {
        // On duplicate keys, the incoming value replaces the saved one.
        inner = inner.copy(requests = inner.requests + requests)
    }

    // 把新的响应合并进已保存的响应表
    override fun removeValues(responses: Map<String, Any>) {
        inner = inner.copy(responses = inner.responses + responses)
    }

    override fun get(): Aggregator {
        return inner
    }

}
