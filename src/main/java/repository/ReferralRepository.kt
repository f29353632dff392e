package repository

import app.result.Result
import params.ReferralRequest2

/**
 * One call per referral; the answer is wrapped in a Result.
 */
interface ReferralRepository {
    /** Refers a customer; on success holds the back end's update time. */
    suspend fun refer(param: ReferralRequest2): Result<String>
}
