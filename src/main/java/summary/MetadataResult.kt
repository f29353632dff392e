package summary

import app.dashboard.GenericPage

/**
 * The account-registration metadata: the page settings of the home, dashboard and registration-type
 * screens, with the services the home page offers.
 */
data class MetadataResult(
    val pages: GenericPage,
)
