/*
 * Groups app and SDK versions, mobile number and a spoofedSubmission flag, all kept private.
 */
package beye.model

data class InitRequest(
    private val appVersion: String,
    private val mobileNumber: String,
    private val sdkVersion: String,
    private val spoofedSubmission: Boolean,
)
