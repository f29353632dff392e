package registration.mappers

import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataResponse
import app.dashboard.DashboardPage
import app.dashboard.GenericPage
import app.dashboard.HomePage
import app.dashboard.RegistrationTypePage
import summary.IdTypeItem
import summary.ServiceItem

/**
 * Each Alt field maps to the same-named field on DashboardPage; the summary and history sections
 * are copied field for field, with no defaults or changes.
 */
fun MetadataResponse.GenericPageSettings.DashboardScreen.mapDashboardScreen() =
    DashboardPage(
        summaryHeader = DashboardPage.SummaryHeader(
            reportPeriod = summaryAlt.reportPeriodAlt,
            countTitle = summaryAlt.countTitleAlt,
            countFormat = summaryAlt.countFormatAlt,
            commissionFormat = summaryAlt.commissionFormatAlt
        ),
        applicationHistory = DashboardPage.ApplicationHistory(
            listHeaderLabel = applicationHistoryAlt.listHeaderLabelAlt,
            searchBoxHintText = applicationHistoryAlt.searchBoxHintTextAlt,
            applicationIdFormat = applicationHistoryAlt.applicationIdFormatAlt,
            commissionFormat = applicationHistoryAlt.commissionFormatAlt,
            emptyViewText = applicationHistoryAlt.emptyViewTextAlt
        )
    )

/**
 * The service list comes from outside these settings because only the home screen lists services.
 */
fun MetadataResponse.GenericPageSettings.mapGenericPageSettings(
    services: List<MetadataResponse.Service>,
) = GenericPage(
    dashboardScreen = dashboardScreenAlt.mapDashboardScreen(),
    homeScreen = homeScreenAlt.mapHomeScreen(services),
    registrationTypeScreen = registrationTypeScreenAlt.mapRegistrationTypeScreen()
)

fun MetadataResponse.GenericPageSettings.HomeScreen.mapHomeScreen(serviceList: List<MetadataResponse.Service>) =
    HomePage(
        report = HomePage.Report(
            dailyPerformanceLabel = reportAlt.dailyPerformanceLabelAlt,
            reportBtnText = reportAlt.reportBtnTextAlt,
            totalSubmissionCountLabel = reportAlt.totalSubmissionCountLabelAlt,
            totalCommissionLabel = reportAlt.totalCommissionLabelAlt
        ),
        serviceHeaderLabel = serviceHeaderLabelAlt,
        services = serviceList.sortedBy { it.displayOrderAlt }.map {
            ServiceItem(
                id = it.idAlt,
                title = it.titleAlt,
                logoUrl = it.logoUrlAlt,
                displayOrder = it.displayOrderAlt,
                idTypes = it.idTypesAlt.sortedBy { idType -> idType.displayOrderAlt }.map { idType ->
                    IdTypeItem(
                        id = idType.idAlt,
                        title = idType.titleAlt,
                        body = idType.bodyAlt,
                        logoUrl = idType.logoUrlAlt,
                        displayOrder = idType.displayOrderAlt
                    )
                }
            )
        }
    )

fun MetadataResponse.GenericPageSettings.RegistrationTypeScreen.mapRegistrationTypeScreen() =
    RegistrationTypePage(
        listHeaderLabel = listHeaderLabelAlt,
    )
