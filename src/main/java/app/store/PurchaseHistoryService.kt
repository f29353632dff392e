/*
 * Suspending contract that lists a session's purchases as Organization values.
 */
package app.store

import app.result.Result
import app.model.Organization
import app.model.Session

interface PurchaseHistoryService {

  suspend fun listPurchases(session: Session): Result<List<Organization>>

}
