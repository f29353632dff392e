/*
 * Converts the remote page-settings response models into the page models the app builds its
 * screens from. Each screen type has its own toDto extension. GenericPageSettings.toDto calls five
 * of them and wraps the results in one GenericPage, while the SavingsPageSettingsResponse screens
 * are each mapped on their own. Widget descriptions pass through WidgetMapper.toWidget, and lists
 * become immutable where the target type needs it. Nullable optional fields get fixed defaults
 * here, so page models downstream receive plain values for colSpan, isCopyable and
 * additionalValueKey.
 */
package savings.pagesettings.mapper

import app.finance.Info
import app.home3.CustomerInputPage
import app.home3.DashboardPage
import app.home3.FilterTag
import app.home3.GenericPage
import app.home3.HomePage
import app.home3.InstructionPage
import app.home3.NomineeInformationPage
import app.home3.ProductsPage
import app.home3.SavingsTypePage
import app.home3.SchemePage
import app.home3.ZalviViaPage
import app.home3.SubmissionSuccessPage
import app.home3.SummaryPage
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse
import kotlinx.collections.immutable.toImmutableList
import mappers.WidgetMapper
import widget.InputBoxWidget

/**
 * Copies the home screen into the General and Report sections field by field, then adds the toggle
 * label, tutorial and FAQ links.
 */
fun MetadataResponse.GenericPageSettings.HomeScreen.toDto(): HomePage {
    val generalPage = HomePage.General(
        imageUrl = general.imageUrl,
        openSavingsBtnText = general.openSavingsBtnText,
        subTitle = general.subTitle,
        title = general.title
    )
    val reportPage = HomePage.Report(
        totalEarningLabel = report.totalEarningLabel,
        lastUpdatedLabel = report.lastUpdatedLabel,
        monthlyPerformanceLabel = report.monthlyPerformanceLabel,
        openSavingsBtnText = report.openSavingsBtnText,
        openedLabel = report.openedLabel,
        title = report.title,
        subTitle = report.subTitle,
        reportBtnText = report.reportBtnText
    )

    // Tutorial and Faq take text and url by position, so the argument order must match their
    // constructors.
    return HomePage(
        toggleLabel = this.toggleLabel, general = generalPage, report = reportPage,
        tutorial = HomePage.Tutorial(this.tutorial.text, this.tutorial.url),
        faq = HomePage.Faq(this.faq.text, this.faq.url),
    )
}

/**
 * The cast throws ClassCastException when WidgetMapper returns anything other than an
 * InputBoxWidget for the wallet widget. That failure aborts the whole GenericPage mapping.
 */
fun MetadataResponse.GenericPageSettings.CustomerInputScreen.toDto() = CustomerInputPage(
    customerWalletWidget = WidgetMapper.toWidget(this.customerWalletWidget) as InputBoxWidget,
    invalidCustomerTitle = this.invalidCustomerTitle,
    invalidCustomerBtnText = this.invalidCustomerBtnText,
    proceedBtnText = this.proceedBtnText
)


fun MetadataResponse.GenericPageSettings.SavingsTypeScreen.toDto() = SavingsTypePage(
    customerLabel = this.customerLabel,
    listHeaderLabel = this.listHeaderLabel
)

/**
 * Filters keep the response order. displayOrder is copied but not used for sorting here, and the
 * response's displayName becomes the tag label.
 */
fun MetadataResponse.GenericPageSettings.DashboardScreen.toDto(): DashboardPage {
    return DashboardPage(
        title = title,
        requestIdFormat = requestIdFormat,
        requestDateFormat = requestDateFormat,
        statusFormat = statusFormat,
        commissionFormat = commissionFormat,
        emptyViewText = emptyViewText,
        filters = filters.map { filter ->
            FilterTag(
                label = filter.displayName,
                displayOrder = filter.displayOrder,
                status = filter.status
            )
        }
    )
}

/**
 * The nested information items and the instruction strings are both turned into immutable lists.
 * Instruction strings are carried over without any per-item conversion.
 */
fun MetadataResponse.GenericPageSettings.InstructionsScreen.toDto(): InstructionPage {
    return InstructionPage(
        imageUrl = imageUrl,
        informationSection = InstructionPage.InformationSection(
            title = informationSection.title,
            informationList = informationSection.informationList.map {
                InstructionPage.InformationSection.Information(
                    title = it.title,
                    body = it.body,
                    iconUrl = it.iconUrl
                )
            }.toImmutableList()
        ),
        instructionSection = InstructionPage.InstructionSection(
            title = instructionSection.title,
            instructions = instructionSection.instructions.toImmutableList()
        ),
        proceedBtnText = proceedBtnText,
        toggleLabel = toggleLabel
    )
}

/**
 * Each sub-screen is mapped in turn before assembly. An exception from any of them, such as the
 * wallet-widget cast, means no GenericPage is returned.
 */
fun MetadataResponse.GenericPageSettings.toDto(): GenericPage {
    val homeScreen = homeScreen.toDto()
    val customerInputScreen = customerInputScreen.toDto()
    val savingsTypeScreen = savingsTypeScreen.toDto()
    val instructionsScreen = instructionsScreen.toDto()
    val dashboardScreen = dashboardScreen.toDto()

    return GenericPage(
        homePage = homeScreen,
        customerInputPage = customerInputScreen,
        savingsTypePage = savingsTypeScreen,
        instructionPage = instructionsScreen,
        dashboardPage = dashboardScreen
    )
}

/**
 * The arguments are positional (customer label, proceed text, header label, widgets), so they must
 * stay in SchemePage's constructor order. Every widget goes through WidgetMapper and keeps its
 * response order.
 */
fun SavingsPageSettingsResponse.SchemeScreen.toDto(): SchemePage {
    return SchemePage(
        customerLabel,
        proceedBtnText,
        schemeHeaderLabel,
        widgets.map { widget -> WidgetMapper.toWidget(widget) }.toImmutableList()
    )
}

/**
 * The instalment and term blocks are copied into ProductsPage's own nested types. The local vals
 * only shorten access to them.
 */
fun SavingsPageSettingsResponse.FinancialInstitutionsScreen.toDto(): ProductsPage {
    val instalment = this.instalment
    val instalmentDto = ProductsPage.Instalment(
        amountValueKey = instalment.amountValueKey,
        labelFormat = instalment.labelFormat,
        labelValueKey = instalment.labelValueKey
    )

    val term = this.term
    val termDto = ProductsPage.Term(
        format = term.format,
        valueKey = term.valueKey
    )

    return ProductsPage(
        customerLabel = customerLabel,
        listHeaderLabel = listHeaderLabel,
        instalment = instalmentDto,
        term = termDto,
        interestFormat = interestFormat,
        mostPopularLabel = mostPopularLabel,
        totalPayoutLabel = totalPayoutLabel,
        emptyViewText = emptyViewText
    )
}

/**
 * Builds the summary from three parts: product details with their info grid and two
 * format/valueKey labels, a scheme section holding nominee and scheme lists, and the plain labels.
 */
fun SavingsPageSettingsResponse.SavingsSummaryScreen.toDto(): SummaryPage {
    val productDetails = this.productDetails

    // A missing colSpan defaults to 1, so an item takes one column unless the response says
    // otherwise.
    val infoList: List<Info> = productDetails.information.map {
        Info(
            id = it.id, displayOrder = it.displayOrder, label = it.label,
            valueKey = it.valueKey, colSpan = it.colSpan ?: 1
        )
    }

    val productDetailsDto = SummaryPage.ProductDetails(
        infoList = infoList,
        interestRateLabel = SummaryPage.ProductDetails.InterestRateLabel(
            format =
            productDetails.interestRateLabel.format,
            valueKey =
            productDetails.interestRateLabel.valueKey,
        ),
        productTypeLabel = SummaryPage.ProductDetails.ProductTypeLabel(
            format =
            productDetails.productTypeLabel.format,
            valueKey =
            productDetails.productTypeLabel.valueKey
        )
    )

    // Nominee details and scheme details both map to InfoDetails, so the two lists share one item
    // shape and keep their response order.
    val schemeDetailsSection = schemeDetailsSection.let { details ->
        SummaryPage.SchemeDetailsSection(
            details.headerLabel, SummaryPage.SchemeDetailsSection.NomineeDetails(
                nomineeInfoLabel = details.nomineeDetails.nomineeInfoLabel,
                nomineeInfoList = details.nomineeDetails.infoDetailsList
                    .map { info ->
                        SummaryPage.SchemeDetailsSection.InfoDetails(
                            id = info.id,
                            displayOrder = info.displayOrder, label = info.label,
                            valueFormat = info.valueFormat, valueKey = info.valueKey
                        )
                    },
            ),
            schemeDetails = details.schemeDetails.map { info ->
                SummaryPage.SchemeDetailsSection.InfoDetails(
                    id = info.id, displayOrder = info.displayOrder, label = info.label,
                    valueFormat = info.valueFormat, valueKey = info.valueKey
                )
            }
        )
    }

    // proceedBtnText is passed without a name after named arguments. This compiles only while
    // every named argument before it sits in its declared position, so reordering them breaks the
    // call.
    return SummaryPage(
        customerLabel = customerLabel, footer = footer, productDetails =
            productDetailsDto, savingsSummaryLabel = savingsSummaryLabel,
        schemeDetailsSection = schemeDetailsSection, proceedBtnText
    )
}

/**
 * Widgets are mapped through WidgetMapper into an immutable list. The footer's question/answer
 * pairs are rebuilt as a plain list in response order.
 */
fun SavingsPageSettingsResponse.NomineeInformationScreen.toDto(): NomineeInformationPage {
    return NomineeInformationPage(
        customerLabel = customerLabel, nomineeInfoLabel =
            nomineeInfoLabel, widgets = widgets.map { WidgetMapper.toWidget(it) }.toImmutableList(),
        footer = NomineeInformationPage.Footer(
            title = footer.title,
            details = NomineeInformationPage.Footer.Details(
                title = footer.details.title,
                information = footer.details.information.map { it ->
                    NomineeInformationPage.Footer.Details.Information(
                        answer = it.answer, question = it.question
                    )
                }
            )
        ), proceedBtnText = proceedBtnText
    )
}
/**
 * Each item becomes an Info, with defaults for its three nullable fields. For example, an item
 * with colSpan null, isCopyable null and additionalValueKey null maps to colSpan 1, isCopyable
 * false and an empty additionalValueKey.
 */
fun SavingsPageSettingsResponse.SubmissionSuccessScreen.toDto(): SubmissionSuccessPage {
    return SubmissionSuccessPage(
        title = this.title,
        infoList = this.items.map {
            Info(
                id = it.id,
                displayOrder = it.displayOrder,
                label = it.label,
                valueKey = it.valueKey,
                additionalValueKey = it.additionalValueKey ?: "",
                isCopyable = it.isCopyable ?: false,
                colSpan = it.colSpan ?: 1
            )
        },
        footer = this.footer,
        proceedBtnText = this.proceedBtnText
    )
}

/**
 * Uses the same item-to-Info conversion as SubmissionSuccessScreen, defaults included. A change to
 * one conversion usually needs the same change in the other, or the two pages will treat identical
 * items differently.
 */
fun SavingsPageSettingsResponse.ZalviViaScreen.toDto(): ZalviViaPage {
    return ZalviViaPage(
        title = this.title,
        infoList = this.items.map {
            Info(
                id = it.id,
                displayOrder = it.displayOrder,
                label = it.label,
                valueKey = it.valueKey,
                additionalValueKey = it.additionalValueKey ?: "",
                isCopyable = it.isCopyable ?: false,
                colSpan = it.colSpan ?: 1
            )
        },
        footer = this.footer,
        proceedBtnText = this.proceedBtnText
    )
}
