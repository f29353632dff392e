/*
 * Turns the metadata response's generic page settings into the app's dashboard, home and
 * registration-type page models. mapGenericPageSettings is the entry point: it hands each screen
 * to its own mapper and passes a separately supplied service list into the home mapper. Most
 * fields are copied one to one. Services, and each service's id types, are first sorted by
 * displayOrder and then converted to ServiceItem and IdTypeItem.
 */
package registration.mappers

import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataResponse
import app.dashboard.DashboardPage
import app.dashboard.GenericPage
import app.dashboard.HomePage
import app.dashboard.RegistrationTypePage
import summary.IdTypeItem
import summary.ServiceItem

fun MetadataResponse.GenericPageSettings.DashboardScreen.mapDashboardScreen() =
    DashboardPage(
        summary = DashboardPage.Summary(
            reportPeriod = summary.reportPeriod,
            countTitle = summary.countTitle,
            countFormat = summary.countFormat,
            commissionFormat = summary.commissionFormat
        ),
        applicationHistory = DashboardPage.ApplicationHistory(
            listHeaderLabel = applicationHistory.listHeaderLabel,
            searchBoxHintText = applicationHistory.searchBoxHintText,
            applicationIdFormat = applicationHistory.applicationIdFormat,
            commissionFormat = applicationHistory.commissionFormat,
            emptyViewText = applicationHistory.emptyViewText
        )
    )

/**
 * The service list is not part of GenericPageSettings, so the caller must pass it in to fill the
 * home page.
 */
fun MetadataResponse.GenericPageSettings.mapGenericPageSettings(
    services: List<MetadataResponse.Service>,
) = GenericPage(
    dashboardPage = dashboardScreen.mapDashboardScreen(),
    homePage = homeScreen.mapHomeScreen(services),
    registrationTypePage = registrationTypeScreen.mapRegistrationTypeScreen()
)

fun MetadataResponse.GenericPageSettings.HomeScreen.mapHomeScreen(serviceList: List<MetadataResponse.Service>) =
    HomePage(
        report = HomePage.Report(
            dailyPerformanceLabel = report.dailyPerformanceLabel,
            reportBtnText = report.reportBtnText,
            totalSubmissionCountLabel = report.totalSubmissionCountLabel,
            totalCommissionLabel = report.totalCommissionLabel
        ),
        serviceHeaderLabel = serviceHeaderLabel,
        serviceList = serviceList.sortedBy { it.displayOrder }.map {
            ServiceItem(
                id = it.id,
                title = it.title,
                logoUrl = it.logoUrl,
                displayOrder = it.displayOrder,
                idTypes = it.idTypes.sortedBy { idType -> idType.displayOrder }.map { idType ->
                    IdTypeItem(
                        id = idType.id,
                        title = idType.title,
                        body = idType.body,
                        logoUrl = idType.logoUrl,
                        displayOrder = idType.displayOrder
                    )
                }
            )
        }
    )

/**
 * Only the list header label is carried over for the registration-type page.
 */
fun MetadataResponse.GenericPageSettings.RegistrationTypeScreen.mapRegistrationTypeScreen() =
    RegistrationTypePage(
        listHeaderLabel = listHeaderLabel,
    )
