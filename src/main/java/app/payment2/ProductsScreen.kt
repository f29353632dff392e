/*
 * Renders the screen where a user picks products to pay and sets amounts for them. ProductsScreen
 * gets a Hilt-provided ProductsViewModel, reads its uiState, forwards the view model's effects to
 * the navigation and error callbacks, and passes the state to ProductsContent once the page
 * settings are loaded. ProductsContent shows the organization header and the first two products in
 * full. It shows any further products in a faded, height-capped strip until state.seeMore is true,
 * then the total amount section and a pinned proceed button. Every user interaction goes back as
 * an Action through onEvent to viewModel.setEvent. Two previews feed the same fixed data in the
 * collapsed and expanded layouts.
 */
package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.model.Organization
import app.model.Product
import app.pages2.ProductsPage
import app.payment2.PaymentScreen.Action
import app.payment2.PaymentScreen.State as ScreenState
import app.pin2.ProceedButton
import app.ui.composables.LabeledTitleWithImage
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import microfinance.ui.composables.ProductItemRow
import microfinance.ui.composables.SeeLessButton
import microfinance.ui.composables.SeeMoreButton

/**
 * A stateless layout: it draws only what it gets from its parameters and state, and it reports
 * changes only by calling onEvent. Selection and amount edits on any row become
 * SelectOrUnselectProduct and ChangeAmount actions that carry that row's product.
 */
@Composable
private fun ProductsContent(
    modifier: Modifier = Modifier,
    organization: Organization,
    products: List<Product>,
    availableBalance: Double,
    state: ScreenState,
    onEvent: (Action) -> Unit
) {
    // productsPage supplies every label and the button text, so all on-screen copy comes from the
    // loaded page settings, not from string resources.
    val productsPage = state.productsPage

    Column(modifier = modifier) {
        // weight(1f) gives the scrolling area only the height left after ProceedButton, so the
        // button stays visible however long the product list is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .testTag("tag_product_list")
        ) {
            LabeledTitleWithImage(
                labelText = productsPage.label,
                title = organization.name,
                imageUrl = organization.imageUrl
            )
            Divider(
                thickness = 4.dp,
                color = ColorPalette.divider
            )

            // Show first 2 products
            products.take(2).forEachIndexed { index, product ->
                ProductItemRow(
                    productsPage = productsPage,
                    product = product,
                    onSelectionChanged = { selected -> onEvent.invoke(Action.SelectOrUnselectProduct(selected, product)) },
                    onAmountEdited = { updatedProduct -> onEvent.invoke(Action.ChangeAmount(updatedProduct)) }
                )
                // Picks what follows the second product. With three or more products and seeMore
                // false, a 20dp Spacer is used because the faded strip comes next. With exactly
                // two products, or once expanded, a divider is drawn. The first product always
                // takes the else branch, and a list of one product gets just that divider.
                if (index == 1) {
                    // Second of the always visible products
                    if (products.size > 2 && !state.seeMore) {
                        Spacer(modifier = modifier.padding(top = 20.dp))
                    } else {
                        Divider(
                            modifier = modifier.padding(top = 16.dp),
                            thickness = 4.dp,
                            color = ColorPalette.textPrimary
                        )
                    }
                } else {
                    Divider(
                        modifier = modifier.padding(top = 16.dp),
                        thickness = 4.dp,
                        color = ColorPalette.textPrimary
                    )
                }
            }

            // Show more products if available
            if (products.size > 2) {
                // The Box lets the SeeMore button sit on top of the bottom of the collapsed strip
                // instead of below it.
                Box {
                    // Remaining products, faded and height-limited until expanded
                    Column(
                        modifier = if (!state.seeMore) {
                            // When collapsed, heightIn caps the remaining rows at 50dp and alpha
                            // 0.15 fades them, so only a faint sliver of the hidden products
                            // shows.
                            modifier
                                .heightIn(min = 0.dp, max = 50.dp)
                                .alpha(0.15f)
                                .padding(top = 8.dp)
                        } else {
                            Modifier
                                .wrapContentHeight()
                                .alpha(1f)
                                .padding(top = 8.dp)
                        }
                    ) {
                        // actualIndex maps back to the position in the full list. With three
                        // products, the single dropped row has index 0, so actualIndex is 2, which
                        // equals lastIndex and takes the last-product branch.
                        products.drop(2).forEachIndexed { index, product ->
                            val actualIndex = index + 2
                            ProductItemRow(
                                productsPage = productsPage,
                                product = product,
                                index = actualIndex,
                                seeMore = state.seeMore,
                                onSelectionChanged = { selected ->
                                    onEvent.invoke(
                                        Action.SelectOrUnselectProduct(selected, product)
                                    )
                                },
                                onAmountEdited = { updatedProduct ->
                                    onEvent.invoke(Action.ChangeAmount(updatedProduct))
                                }
                            )
                            // After the final product the SeeLess button appears only when
                            // expanded, followed by a divider with 10dp top padding instead of
                            // 16dp. The layout switches only on state.seeMore, so what Cancel and
                            // Continue do to the layout depends on how setEvent updates that flag.
                            if (actualIndex == products.lastIndex) {
                                // Last product
                                if (state.seeMore) {
                                    SeeLessButton {
                                        onEvent.invoke(Action.Cancel)
                                    }
                                }
                                Divider(
                                    modifier = modifier.padding(top = 10.dp),
                                    thickness = 4.dp,
                                    color = ColorPalette.textPrimary
                                )
                            } else {
                                Divider(
                                    modifier = modifier.padding(top = 16.dp),
                                    thickness = 4.dp,
                                    color = ColorPalette.textPrimary
                                )
                            }
                        }
                    }
                    // See more button
                    if (!state.seeMore) {
                        // Shown only while collapsed and aligned to the bottom centre of the Box.
                        // Tapping it sends Action.Continue.
                        Column(Modifier.align(Alignment.BottomCenter)) { SeeMoreButton {
                            onEvent.invoke(Action.Continue)
                        } }
                    }
                }
            }

            // Because the collapsed strip is capped at 50dp, the dividers drawn inside it may be
            // clipped. This divider closes the product section below the strip in that layout.
            if (products.size > 2 && !state.seeMore) {
                Divider(
                    thickness = 4.dp,
                    color = ColorPalette.textPrimary
                )
            }

            // The total is shown as state.totalAmount, and nothing here sums product amounts. The
            // balance comes in as a separate parameter, not from state.
            TotalAmountSection(
                totalAmount = state.totalAmount,
                availableBalance = availableBalance,
                productsPage = productsPage
            )
        }

        // Whether the user can proceed is decided entirely by state.enabled. A tap sends
        // Action.Confirm.
        ProceedButton(text = productsPage.proceedBtnText, enabled = state.enabled) {
            onEvent.invoke(Action.Confirm)
        }
    }
    if (state.isLoading) {
        LoadingDialog()
    }
}

/**
 * The entry composable wired into navigation. It owns the view model lookup and turns one-off
 * effects into calls on the two callbacks it receives.
 */
@Composable
fun ProductsScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PaymentScreen.Event.Navigation) -> Unit
){
    val viewModel = hiltViewModel<ProductsViewModel>()
    // Reads the current uiState value and passes that one snapshot down, both to gate the content
    // and as the state for ProductsContent.
    val state = viewModel.uiState.value

    // The organization and balance are read straight from the view model, apart from uiState.
    val organization = viewModel.organization
    val availableBalance = viewModel.availableBalance

    // The constant key means the collector starts once when this screen enters composition and is
    // cancelled when it leaves. A recomposition does not start a second collector.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.collect {
            when (it) {
                is PaymentScreen.Event.Navigation -> onNavigationRequested(it)
                is PaymentScreen.Event.GenericErrorEvent -> onError(it.exception)
            }
        }
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Dismiss and the other toolbar action sends Retry, both
                // straight to the view model.
                Toolbar(
                    title = stringResource(R.string.products_title),
                    navigationIconClick = { viewModel.setEvent(PaymentScreen.Action.Dismiss) },
                    openDrawerClick = { viewModel.setEvent(PaymentScreen.Action.Retry) },
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { paddingValues ->
        if (state.isPageSettingsLoaded) {
            // Content is drawn only after isPageSettingsLoaded is true, because it needs
            // state.productsPage for all its labels. Until then only the scaffold, the toolbar and
            // any loader appear. paddingValues keeps the content clear of the top bar.
            ProductsContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                organization = organization,
                products = state.products,
                availableBalance = availableBalance,
                state = state,
                onEvent = viewModel::setEvent
            )
        }
        // This dialog sits outside the isPageSettingsLoaded check, so loading is shown even before
        // the content exists.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Draws the small total label, the large right-aligned total, and a right-aligned line with the
 * available balance.
 */
@Composable
private fun TotalAmountSection(
    modifier: Modifier = Modifier,
    totalAmount: Double,
    availableBalance: Double,
    productsPage: ProductsPage
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 18.dp
            )
    ) {
        Text(
            text = productsPage.totalAmountLabel,
            style = TextStyle(
                color = ColorPalette.textSecondary,
                fontSize = 12.sp
            )
        )
        // Both the total and the balance go through FormatUtils.formatTaka, so the currency
        // formatting lives in one place.
        Text(
            text = FormatUtils.formatTaka(totalAmount),
            modifier = modifier.align(Alignment.End),
            style = TextStyle(
                color = ColorPalette.surfaceContainer,
                fontSize = 40.sp
            )
        )
        // The line is built from two spans, the balance label plus ": " and then the formatted
        // balance. Each span starts from the theme's label or value style, then its colour is
        // replaced with surfaceContainer, so only the style's other attributes carry over.
        // Example: 2000.0 gives the label, ": ", then formatTaka(2000.0).
        Text(
            modifier = modifier
                .align(Alignment.End)
                .padding(top = 20.dp),
            text = buildAnnotatedString {
                append(
                    AnnotatedString(
                        text = "${productsPage.availableBalanceLabel}: ",
                        spanStyle = ComposeColors.labelColor(forTheme = ComposeColors.currentTheme())
                            .copy(color = ColorPalette.surfaceContainer)
                            .toSpanStyle(),
                    )
                )
                append(
                    AnnotatedString(
                        text = FormatUtils.formatTaka(availableBalance),
                        spanStyle = ComposeColors.valueColor(forTheme = ComposeColors.currentTheme())
                            .copy(color = ColorPalette.surfaceContainer)
                            .toSpanStyle(),
                    )
                )
            }
        )
    }
}

/**
 * Expanded preview: three sample products with seeMore true, so the third row is drawn in full and
 * followed by the SeeLess button. enabled is false, so the proceed button is disabled.
 */
@RetainedAnnotation
@Preview(name = "Products Screen Expanded", showBackground = true)
@Composable
fun ProductsScreenExpandedPreview() {
        val organization = Organization(id = "DEMO", name = "Demo", imageUrl = "https://i.imgur.com/I0VQrxB.jpeg", termsAndConditions = "https://terms.example/toc")
        val products = listOf<Product>(
            Product(
                id = "loan001",
                name = "Dabi (Loan)",
                remainingDue = 1000.0,
                stateLabelValue = 0.0,
                amountValue = 1000.0,
                availableToPay = 1000.0,
                partialPaymentAllowed = true,
                isAutoSelected = false,
                fixedAmountValue = "https://images.example/microfinance/loan.png",
            ),
            Product(
                id = "savings002",
                name = "Sonchoy (Savings)",
                remainingDue = 2000.0,
                stateLabelValue = 10.0,
                amountValue = 2010.0,
                availableToPay = 0.0,
                partialPaymentAllowed = false,
                isAutoSelected = true,
                fixedAmountValue = "https://images.example/microfinance/savings.png",
            ),
            Product(
                id = "dps003",
                name = "Dabi (Dps2)",
                remainingDue = 1500.0,
                stateLabelValue = 10.0,
                amountValue = 1510.0,
                availableToPay = 1000.0,
                partialPaymentAllowed = true,
                isAutoSelected = false,
                fixedAmountValue = "https://images.example/microfinance/DPS.png",
            )
        )
        // The alert messages are left blank because neither preview shows an alert.
        val productsPage = ProductsPage(
            label = "প্রাপক",
            amountLabel = "পরিমান",
            lateFineLabel = "বিলম্ব জরিমানা অন্তর্ভুক্ত",
            totalAmountLabel = "মোট পরিমান",
            changeAmountLabel = "পরিমান পরিবর্তন করুন",
            availableBalanceLabel = "\u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u09af\u09cb\u0997\u09cd\u09af \u09ac\u09cd\u09af\u09b2\u09c7\u09a8\u09cd\u09b8",
            proceedBtnText = "ঠিক আছে",
            mandatoryProductAlertMessage = "",
            changeAmountAlertMessage = ""

        )
        // totalAmount 2010.0 equals the amountValue of the one sample product marked
        // isAutoSelected. availableBalance is 2000.0 here.
        ProductsContent(
            organization = organization,
            products = products,
            availableBalance = 2000.0,
            state = ScreenState(
                productsPage = productsPage,
                totalAmount = 2010.0,
                enabled = false,
                seeMore = true
            ),
            onEvent = {}
        )
    }

/**
 * Collapsed preview: the same three products with seeMore false, so a Spacer follows the second
 * row, the third row is faded and capped, and the SeeMore button overlays it.
 */
@RetainedAnnotation
@Preview(name = "Products Screen", showBackground = true)
@Composable
fun ProductsScreenPreview() {
    val organization = Organization(id = "DEMO", name = "Demo", imageUrl = "https://i.imgur.com/I0VQrxB.jpeg", termsAndConditions = "https://terms.example/toc")
    val products = listOf<Product>(
        Product(
            id = "loan001",
            name = "Dabi (Loan)",
            remainingDue = 1000.0,
            stateLabelValue = 0.0,
            amountValue = 1000.0,
            availableToPay = 1000.0,
            partialPaymentAllowed = true,
            isAutoSelected = false,
            fixedAmountValue = "https://images.example/microfinance/loan.png",
        ),
        Product(
            id = "savings002",
            name = "Sonchoy (Savings)",
            remainingDue = 2000.0,
            stateLabelValue = 10.0,
            amountValue = 2010.0,
            availableToPay = 0.0,
            partialPaymentAllowed = false,
            isAutoSelected = true,
            fixedAmountValue = "https://images.example/microfinance/savings.png",
        ),
        Product(
            id = "dps003",
            name = "Dabi (Dps2)",
            remainingDue = 1500.0,
            stateLabelValue = 10.0,
            amountValue = 1510.0,
            availableToPay = 1000.0,
            partialPaymentAllowed = true,
            isAutoSelected = false,
            fixedAmountValue = "https://images.example/microfinance/DPS.png",
        )
    )
    val productsPage = ProductsPage(
        label = "প্রাপক",
        amountLabel = "পরিমান",
        lateFineLabel = "বিলম্ব জরিমানা অন্তর্ভুক্ত",
        totalAmountLabel = "মোট পরিমান",
        changeAmountLabel = "পরিমান পরিবর্তন করুন",
        availableBalanceLabel = "\u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u09af\u09cb\u0997\u09cd\u09af \u09ac\u09cd\u09af\u09b2\u09c7\u09a8\u09cd\u09b8",
        proceedBtnText = "ঠিক আছে",
        mandatoryProductAlertMessage = "",
        changeAmountAlertMessage = ""

    )
    // Here enabled is true and the balance is 25000.0, so the proceed button is shown as active.
    ProductsContent(
        organization = organization,
        products = products,
        availableBalance = 25000.0,
        state = ScreenState(
            productsPage = productsPage,
            totalAmount = 2010.0,
            enabled = true,
            seeMore = false
        ),
        onEvent = {}
    )
}
