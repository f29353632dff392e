/*
 * Holds two fixed composable lambdas: one renders the refer screen preview, the other the referral
 * report preview.
 */
package app.referral.home

import androidx.compose.runtime.Composable
import app.referral.ReferScreenContentPreview
import referral.report.ReferralReportContentPreview

object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        ReferScreenContentPreview()
    }
    val lambda2: @Composable () -> Unit = {
        ReferralReportContentPreview()
    }
}
