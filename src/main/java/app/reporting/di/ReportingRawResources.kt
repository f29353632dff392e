package app.reporting.di

import com.prinonia.businessapp.R

/**
 * Raw resources that the reporting feature reads: the SAR form's transaction and photo id types.
 */
object ReportingRawResources {
    /**
     * Renaming the raw file breaks this reference at compile time.
     */
    val ACTIVITY_REPORTING_SETTINGS: Int = R.raw.activity_reporting_settings
}
