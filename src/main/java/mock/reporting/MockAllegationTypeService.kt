/*
 * Stands in for the remote allegation-type lookup. After a one-second pause it returns a canned
 * response holding a fixed update time and a list of code and label pairs chosen by report type.
 * Callers get four entries for "sar", four for "str", and an empty list for any other value.
 */
package mock.reporting

import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeRequest
import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeResponse
import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeService
import kotlinx.coroutines.delay

class MockAllegationTypeService : AllegationTypeService {

	override suspend fun getAllegationTypes(
		reportType: String,
		requestBody: AllegationTypeRequest,
	): AllegationTypeResponse {

		// Suspends for one second without blocking the thread, imitating network latency.
		delay(1000)

		// Matching is exact and case-sensitive, so "SAR" or " sar" falls through to the else
		// branch.
		return when (reportType) {
			"sar" -> AllegationTypeResponse(
				"2021-10-25 12:03:04:524 +0600",
				listOf(
					AllegationTypeResponse.AllegationType(
						"SUSPECTED_CRIMINAL_ACTIVITY",
						"Suspected Criminal Activity",
					),
					AllegationTypeResponse.AllegationType(
						"SUSPECTED_FRAUDULENT_ACTIVITY",
						"Suspected Fraudulent Activity",
					),
					AllegationTypeResponse.AllegationType(
						"SUSPECTED_FINANCING_ILLEGAL_ACTIVITY",
						"Suspected Financing Illegal Activity",
					),
					AllegationTypeResponse.AllegationType(
						"OTHER",
						"Other",
					)
				)
			)
			"str" -> AllegationTypeResponse(
				"2021-10-25 12:03:04:524 +0600",
				listOf(
					AllegationTypeResponse.AllegationType(
						"SUSPECTED_CRIMINAL_TRANSACTION",
						"Suspected Criminal Transaction",
					),
					AllegationTypeResponse.AllegationType(
						"SUSPECTED_FRAUDULENT_TRANSACTION",
						"Suspected Fraudulent Transaction",
					),
					AllegationTypeResponse.AllegationType(
						"SUSPICIOUS_ACTIVITY",
						"Suspected Financing Illegal Activity",
					),
					AllegationTypeResponse.AllegationType(
						"OTHER",
						"Other",
					)
				)
			)

			else -> {
				// Unknown report types still return normally, with the same timestamp and no
				// entries, rather than throwing.
				AllegationTypeResponse(
					"2021-10-25 12:03:04:524 +0600",
					listOf()
				)
			}
		}
	}
}
