/*
 * Stands in for the JalneNor submission endpoint and answers after a two-second suspend.
 */
package mock.reporting

import com.prinonia.businessapp.reporting.data.remote.sar.JalneNorResponse
import com.prinonia.businessapp.reporting.data.remote.sar.JalneNorService
import java.util.HashMap
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MockJalneNorService : JalneNorService {

	// Returns a fixed response after a short delay
	override suspend fun submitJalneNor(
		requestMap: HashMap<String, RequestBody>,
		accountHolderImage: MultipartBody.Part?,
	): JalneNorResponse {
		delay(2000)
		// The same referenceId and updateTime come back on every call, whatever requestMap or
		// accountHolderImage is passed.
		return JalneNorResponse(referenceId = "f2828a54-6307-4018-8091-6bdebda54ce8", updateTime = "2021-10-25 12:03:04:524 +0600")
	}
}
