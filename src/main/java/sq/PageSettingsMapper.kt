/*
 * Turns each section of the remote page-settings response into the page model the screens use,
 * copying labels and button texts field by field. Sections with detail rows send every Item
 * through mapItem, and the customer section sends every Widget through mapWidget. Most list
 * sections sort by displayOrder before mapping, but the preview section keeps the order the list
 * arrives in. The extensions share no state and can be called in any order.
 */
package sq

import details.DetailField
import app.pages2.CustomerInputPage
import app.pages2.GardaLinPage
import app.pages2.PinInputPage
import app.pages2.ProductDetailsPage
import app.pages2.ProductsPage
import app.pages2.ZalviViaPage
import app.pages2.SubmissionSuccessPage
import app.pages2.SelneNixPage
import app.widget2.InputBoxWidget
import app.widget2.WidgetBase
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Customer
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Item
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Pin
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Preview
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.ProductDetails
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Products
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.ZalviVia
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.SubmissionSuccess
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.SelneNix
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse.Widget

/**
 * sortedBy is stable, so items with equal displayOrder keep their incoming order: orders 2, 1, 2
 * for a, b, c give b, a, c. The list is then made mutable for the page.
 */
fun Pin.mapPin(): PinInputPage =
    PinInputPage(
        label = this.label,
        infoList = this.items.sortedBy { it.displayOrder }.map { it.mapItem() }.toMutableList(),
        proceedBtnText = this.proceedBtnText,
    )

/**
 * Same sort-then-map as mapPin, but the result stays a read-only list.
 */
fun SelneNix.mapSelneNix(): SelneNixPage =
    SelneNixPage(
        title = this.title,
        infoList = this.items.sortedBy { it.displayOrder }.map { it.mapItem() },
        selneNixBtnText = this.selneNixBtnText,
    )

/**
 * The products page carries totalAmountLabel, while the product details page reads
 * minimumDueAmountLabel.
 */
fun Products.mapProducts(): ProductsPage =
    ProductsPage(
        label = this.label,
        amountLabel = this.amountLabel,
        lateFineLabel = this.lateFineLabel,
        totalAmountLabel = this.totalAmountLabel,
        changeAmountLabel = this.changeAmountLabel,
        availableBalanceLabel = this.availableBalanceLabel,
        proceedBtnText = this.proceedBtnText,
        mandatoryProductAlertMessage = this.mandatoryProductAlertMessage,
        changeAmountAlertMessage = this.changeAmountAlertMessage
    )

/**
 * Uses changedAmountLabel rather than the products page's changeAmountLabel, and carries no alert
 * messages.
 */
fun ProductDetails.mapProductDetails(): ProductDetailsPage =
    ProductDetailsPage(
        label = this.label,
        amountLabel = this.amountLabel,
        lateFineLabel = this.lateFineLabel,
        minimumDueAmountLabel = this.minimumDueAmountLabel,
        changedAmountLabel = this.changedAmountLabel,
        availableBalanceLabel = this.availableBalanceLabel,
        proceedBtnText = this.proceedBtnText,
    )

/**
 * Rows are sorted by displayOrder, while the footer and button text pass through unchanged.
 */
fun SubmissionSuccess.mapSubmissionSuccess(): SubmissionSuccessPage =
    SubmissionSuccessPage(
        title = this.title,
        infoList = this.items.sortedBy { it.displayOrder }.map { it.mapItem() },
        footer = this.footer,
        proceedBtnText = this.proceedBtnText,
    )

/**
 * Like mapPin, this returns a mutable row list, here with a footer as well.
 */
fun ZalviVia.mapZalviVia(): ZalviViaPage =
    ZalviViaPage(
        title = this.title,
        infoList = this.items.sortedBy { it.displayOrder }.map { it.mapItem() }.toMutableList(),
        footer = this.footer,
        proceedBtnText = this.proceedBtnText,
    )

/**
 * Widgets are ordered by displayOrder before conversion, so the page lists its input boxes in that
 * order.
 */
fun Customer.mapCustomer(): CustomerInputPage =
    CustomerInputPage(
        label = this.label,
        widgets = this.widgets.sortedBy { it.displayOrder }.map { it.mapWidget() },
        disclaimerText = this.disclaimerText,
        proceedBtnText = this.proceedBtnText,
    )

/**
 * No sorting here: rows follow the response order, and displayOrder is only copied into each
 * DetailField.
 */
fun Preview.mapPreview(): GardaLinPage =
    GardaLinPage(
        label = this.label,
        infoList = this.items.map { it.mapItem() }.toMutableList(),
        proceedBtnText = this.proceedBtnText,
    )

/**
 * Fills defaults for optional fields: a null additionalValueKey becomes an empty string, a null
 * isCopyable becomes false, and a null colSpan becomes 1, so the row spans one column.
 */
fun Item.mapItem(): DetailField =
    DetailField(
        id = this.id,
        label = this.label,
        displayOrder = this.displayOrder,
        valueKey = this.valueKey,
        additionalValueKey = this.additionalValueKey.orEmpty(),
        isCopyable = this.isCopyable ?: false,
        colSpan = this.colSpan ?: 1,
    )

/**
 * Both branches build an InputBoxWidget from the same fields, so a type other than InputBox yields
 * the same widget as InputBox.
 */
fun Widget.mapWidget(): WidgetBase =
    if (this.type == "InputBox") {
        InputBoxWidget(
            id = this.id,
            displayOrder = this.displayOrder,
            keyboardType = this.keyboardType,
            label = this.label,
            hint = this.hint,
            isMandatory = this.isMandatory,
            validator = this.validator,
            allowedCharacters = this.allowedCharacters,
            requestKey = this.requestKey,
            maxLen = this.maxLen,
            showSample = this.showSample,
            sampleText = this.sampleText,
            sampleUrl = this.sampleUrl
        )
    } else
        InputBoxWidget(
            id = this.id,
            displayOrder = this.displayOrder,
            keyboardType = this.keyboardType,
            label = this.label,
            hint = this.hint,
            isMandatory = this.isMandatory,
            validator = this.validator,
            allowedCharacters = this.allowedCharacters,
            requestKey = this.requestKey,
            maxLen = this.maxLen,
            showSample = this.showSample,
            sampleText = this.sampleText,
            sampleUrl = this.sampleUrl
        )
