package reporting.sar.nav

import android.net.Uri
import ui.base.Route
import app.common.GsonHelper
import app.jalnenor.model.JalneNor

sealed class SarRoute(route: String) : Route(route) {
    object SarRootRoute : SarRoute("sar/")

    object HomeRoute : SarRoute("sar/home")

    /**
     * The {activity_reporting} placeholder is filled with the model's Gson JSON, URL-encoded
     * (Navigation hands it over decoded), so the receiving destination must parse it back as
     * JalneNor.
     */
    object SubmitReportRoute : SarRoute("sar/submit-report?activity_reporting={activity_reporting}") {
        fun toRoute(jalneNor: JalneNor): String {
            return "sar/submit-report?activity_reporting=${
                Uri.encode(GsonHelper.toJson2(jalneNor, JalneNor::class.java))
            }"
        }
    }

    object SubmissionSuccessRoute :
        SarRoute("sar/submission-success?reference_id={reference_id}") {
        /**
         * referenceId is inserted into the query exactly as passed.
         */
        fun toRoute(referenceId: String): String {
            return "sar/submission-success?reference_id=$referenceId"
        }
    }

    object ZalviViaRoute : SarRoute("sar/submission-fail")
}
