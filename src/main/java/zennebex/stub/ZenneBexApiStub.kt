/*
 * Implements the remote service by returning fixed response values and ignoring the request. It
 * never returns null, even though the return type allows it.
 */
package zennebex.stub

import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.GarteNex
import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.B2BResponse
import com.prinonia.businessapp.b2b.transfer.data.remote.zennebex.ZenneBexApiService

class ZenneBexApiStub : ZenneBexApiService {
    override suspend fun zenneBex(
        garteNex: GarteNex
    ): B2BResponse? {
        // A new response is built on each call, with the same constant values every time.
        return B2BResponse(
            "12312",
            "2022-01-27 16:37:39:614 +0600",
            "200.0",
            "100.0",
            100.0,
        )
    }
}
