/*
 * Renders a product-selection screen with a customer header, one card per product, and an
 * empty-state text when no products are given. ProductsScreen is the entry point. It builds a
 * Scaffold with a back button, passes its own arguments straight into Content, and shows a loading
 * dialog on top whenever the view model's state reports loading. Content lays out the list and
 * turns a card tap into a SelectProduct action, which ProductsScreen sends to
 * viewModel.handleEvent. Labels and format strings come from ProductsPage, and the values filled
 * into them are looked up in inputs by keys that ProductsPage names.
 */
package app.nominee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.ExcludeFromKoverReport as ExcludeFromCoverage
import app.error2.ApiException
import app.common.FormatUtils
import app.finance.Product
import app.home3.ProductsPage
import app.resources.R
import app.shared.util.clickableSingle
import app.shared.util.disableMultiTouch
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import app.ui.theme.bodySemiBold
import app.ui.theme.captionMedium
import app.ui.theme.captionRegular
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ui.base.UiEvent

/**
 * Stateless list body. Everything it shows comes from its parameters, and onProductClick is its
 * only outward signal, so previews can render it without a view model.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    customerMsisdn: String,
    shouldShow: Boolean,
    sessionId: String,
    inputs: Map<String, String>,
    productsPage: ProductsPage,
    products: List<Product>,
    onProductClick: (PurchaseFlow.UserAction) -> Unit
) {
    // The caller's modifier comes first, so the Scaffold padding it carries applies before the
    // list fills the remaining space. The test tag lets UI tests find the list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag(tag = "tag_savings_product_list")
    ) {
        item {
            // The customer label and number share one row, with 4 dp after the label so the two
            // texts do not touch.
            Row {
                Text(
                    text = productsPage.customerLabel,
                    modifier = Modifier.padding(end = 4.dp)
                )
                Text(
                    text = customerMsisdn
                )
            }
        }
        // The list header is shown in both branches below, including when there are no products.
        item {
            Text(
                text = productsPage.listHeaderLabel
            )
        }

        // Exactly one of the two branches renders: either one card per product or a single
        // empty-state item.
        if (products.isNotEmpty()) {
            // productId is the item key, and Compose requires item keys to be unique, so productId
            // values must not repeat within products. The tap lambda wraps shouldShow and
            // sessionId from this call, together with the tapped product, into SelectProduct.
            items(products, key = { it.productId }) { product ->
                ProductItem(
                    productsPage,
                    inputs,
                    product,
                    onClick = {
                        onProductClick(PurchaseFlow.UserAction.SelectProduct(shouldShow, sessionId, product))
                    },
                )
            }
        } else {
            // emptyViewText is shown unchanged, so any line break it contains, as in the previews,
            // splits it over two lines.
            item {
                Text(
                    text = productsPage.emptyViewText
                )
            }
        }
    }
}

/**
 * Previews the empty branch: products is an empty list, so only the two header rows and
 * emptyViewText appear.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun DefaultEmptyViewPreview() {
    Content(
        customerMsisdn = "01700000000",
        shouldShow = true,
        sessionId =  "sessionId",
        inputs = mapOf(
            "term" to "1 Year",
            "frequency" to "Monthly",
            "depositAmount" to "1000"
        ),
        productsPage = ProductsPage(
            customerLabel = "Customer",
            listHeaderLabel = "Select Organization",
            instalment = ProductsPage.Instalment(amountValueKey = "depositAmount", labelFormat = "%s Payment", labelValueKey = "frequency"),
            term = ProductsPage.Term(format= "%s", valueKey = "term"),
            interestFormat = "%s%% interest",
            mostPopularLabel = "Most Popular",
            totalPayoutLabel = "Total Payout",
            emptyViewText = "No organization found.\nTry again with different selection"
        ),
        products = listOf(),
        onProductClick = {}
    )
}

/**
 * One card, built from a logo header with an optional badge, a divider, and a three-column
 * summary. Values from inputs are looked up by the keys that productsPage names, and a missing key
 * shows an empty string instead of failing.
 */
@Composable
private fun ProductItem(
    productsPage: ProductsPage,
    inputs: Map<String, String>,
    product: Product,
    onClick: () -> Unit,
) {

    // The whole card, not just one child, is the tap target, and it reports taps through onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "tag_savings_financial_product_item")
            .clickableSingle {
                onClick()
            },
    ) {

        // ConstraintLayout lets the badge pin to the top-end corner without depending on the logo,
        // which is pinned top-start with 16 dp of padding.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Both references are created on every pass, but badge is only constrained when a
            // badge is actually drawn.
            val (logo, badge) = createRefs()
            InfoThumbnailWithUrl(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(logo) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                imageUrl = product.organizationLogo,
                titleText = product.organizationName,
                width = 45.dp,
                height = 45.dp
            )
            // The badge appears only for products flagged mostPopular. Because clip comes before
            // background, the accent fill takes the shape with only the bottom-start corner
            // rounded. Because padding comes after background, the padding lies inside the
            // coloured area.
            if (product.mostPopular) {
                Text(
                    text = productsPage.mostPopularLabel,
                    modifier = Modifier
                        .clip(RoundedCornerShape(bottomStart = 25.dp))
                        .background(ColorPalette.accent)
                        .padding(start = 24.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
                        .constrainAs(badge) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.captionMedium
                )
            }
        }

        Divider(color = ColorPalette.divider, thickness = 2.dp)

        // IntrinsicSize.Max makes the row as tall as its tallest column. The three columns each
        // have weight 1f, so each takes a third of the width, and they share one height, which
        // keeps their centred contents level.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The amount is shown exactly as stored in inputs, with no number formatting. For
                // example, amountValueKey "depositAmount" with the preview inputs shows "1000".
                Text(
                    text = inputs.get(productsPage.instalment.amountValueKey) ?: "",
                    modifier = Modifier
                        .padding(bottom = 6.dp),
                    style = MaterialTheme.typography.bodySemiBold,
                )

                // labelFormat is a java.util format string that receives one String argument. For
                // example, "%s Payment" with frequency "Monthly" gives "Monthly Payment". A
                // numeric conversion such as %d would throw here, because the argument is always a
                // String.
                Text(
                    text = String.format(
                        productsPage.instalment.labelFormat,
                        inputs.get(productsPage.instalment.labelValueKey) ?: ""
                    ),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.captionRegular
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the same lookup-and-format pattern for the term. The preview format "%s"
                // with the term "1 Year" shows "1 Year".
                Text(
                    text = String.format(productsPage.term.format, inputs.get(productsPage.term.valueKey) ?: ""),
                    modifier = Modifier
                        .padding(bottom = 6.dp),
                    style = MaterialTheme.typography.captionRegular
                )

                Image(
                    painter = painterResource(R.drawable.ic_product_arrow),
                    contentDescription = "Icon Product Arrow",
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                )

                // interestRate is passed as a String, and "%%" prints a literal percent sign. So
                // "%s%% interest" with "7.5" gives "7.5% interest".
                Text(
                    text = String.format(productsPage.interestFormat, product.interestRate),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.captionRegular
                )
            }

            // The right column is end-aligned, so the payout and its label line up with the card's
            // right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // totalPayout is a Double, such as 5000.0 in the previews, and FormatUtils turns
                // it into text with "," passed as the separator argument.
                Text(
                    text = FormatUtils.formatWithCommas(product.totalPayout, ","),
                    modifier = Modifier
                        .padding(bottom = 6.dp),
                    style = MaterialTheme.typography.bodySemiBold,
                )
                Text(
                    text = productsPage.totalPayoutLabel,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.captionRegular
                )
            }
        }
    }

}


/**
 * Previews a single card with mostPopular set to true, so the badge is drawn.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun ProductItemPreview() {
    val inputs = mapOf(
        "term" to "1 Year",
        "frequency" to "Monthly",
        "depositAmount" to "1000"
    )
    val product = Product(
        interestRate = "7.5",
        mostPopular = true,
        organizationName = "Demo Org",
        organizationLogo = "https://cdn.example/test/logo.png",
        organizationCode = "Demo Org",
        organizationType = "",
        productId = "DSP_0004",
        totalPayout = 5000.0
    )
    ProductItem(
        productsPage = ProductsPage(
            customerLabel = "Customer",
            listHeaderLabel = "Select Organization",
            instalment = ProductsPage.Instalment(amountValueKey = "depositAmount", labelFormat = "%s Payment", labelValueKey = "frequency"),
            term = ProductsPage.Term(format = "%s", valueKey = "term"),
            interestFormat = "%s%% interest",
            mostPopularLabel = "Most Popular",
            totalPayoutLabel = "Total Payout",
            emptyViewText = "No organization found.\nTry again with different selection"
        ),
        inputs = inputs,
        product = product,
        onClick = {}
    )
}


/**
 * Products, labels and inputs come from the caller, not from the view model. The view model
 * provides the loading state and effects, and it receives every user action from this screen.
 */
@Composable
fun ProductsScreen(
    customerMsisdn: String,
    shouldShow: Boolean,
    sessionId: String,
    inputs: Map<String, String>,
    products: List<Product>,
    productsPage: ProductsPage,
    viewModel: ProductsViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (PurchaseFlow.Effect.NavigationEffect) -> Unit
) {

    // The state is read during composition, and its isLoading flag decides whether LoadingDialog
    // is drawn.
    val state = viewModel.uiState.value

    // With a constant key, the collection starts when the screen enters composition, is not
    // restarted on recomposition, and is cancelled when the screen leaves. The onError and
    // onNavigationRequested it calls are the ones captured when it started.
    LaunchedEffect("launch-listen-to-effects") {
        // collect() keeps this coroutine running until the flow completes or the effect is
        // cancelled. Each effect is dispatched by its type, and an effect that matches neither
        // branch is dropped without any action.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is PurchaseFlow.Effect.GenericError -> onError(effect.exception)
                is PurchaseFlow.Effect.NavigationEffect -> onNavigationRequested(effect)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // Back is handed to the view model instead of navigating here. This composable
                // only navigates by forwarding NavigationEffect values to onNavigationRequested.
                IconButton(onClick = { viewModel.handleEvent(PurchaseFlow.UserAction.Back) }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        },
        backgroundColor = ColorPalette.background
    ) { paddingValues ->
        Content(
            modifier = Modifier
                .padding(paddingValues)
                .disableMultiTouch(),
            customerMsisdn = customerMsisdn,
            shouldShow = shouldShow,
            sessionId = sessionId,
            inputs = inputs,
            productsPage = productsPage,
            products = products,
            onProductClick = { eventData ->
                viewModel.handleEvent(eventData)
            }
        )

        // The dialog is emitted after Content in the same Scaffold body, so it is drawn over the
        // list while loading.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Previews the list branch with four products, where only the first is flagged mostPopular and
 * therefore shows the badge.
 */
@ExcludeFromCoverage
@Preview(name = "ProductsScreenPreview", showBackground = true)
@Composable
private fun ShowDefaultPreview() {
    Content(
        customerMsisdn = "01700000000",
        shouldShow = true,
        sessionId =  "sessionId",
        inputs = mapOf(
            "term" to "1 Year",
            "frequency" to "Monthly",
            "depositAmount" to "1000"
        ),
        productsPage = ProductsPage(
            customerLabel = "Customer",
            listHeaderLabel = "Select Organization",
            instalment = ProductsPage.Instalment(amountValueKey = "depositAmount", labelFormat = "%s Payment", labelValueKey = "frequency"),
            term = ProductsPage.Term(format = "%s", valueKey = "term"),
            interestFormat = "%s%% interest",
            mostPopularLabel = "Most Popular",
            totalPayoutLabel = "Total Payout",
            emptyViewText = "No organization found.\nTry again with different selection"
        ),
        products = listOf(
            Product(
                interestRate = "7.5",
                mostPopular = true,
                organizationName = "Demo Org",
                organizationLogo = "https://cdn.example/test/logo.png",
                organizationCode = "Demo Org",
                organizationType = "",
                productId = "DSP_0004",
                totalPayout = 5000.0
            ),
            Product(
                interestRate = "7.5",
                mostPopular = false,
                organizationName = "Demo Org",
                organizationLogo = "https://cdn.example/test/logo.png",
                organizationCode = "Demo Org",
                organizationType = "",
                productId = "DSP_0004",
                totalPayout = 5000.0
            ),
            Product(
                interestRate = "7.5",
                mostPopular = false,
                organizationName = "Demo Org",
                organizationLogo = "https://cdn.example/test/logo.png",
                organizationCode = "Demo Org",
                organizationType = "",
                productId = "DSP_0004",
                totalPayout = 5000.0
            ),
            Product(
                interestRate = "7.5",
                mostPopular = false,
                organizationName = "Demo Org",
                organizationLogo = "https://cdn.example/test/logo.png",
                organizationCode = "Demo Org",
                organizationType = "",
                productId = "DSP_0004",
                totalPayout = 5000.0
            )
        ),
        onProductClick = {}
    )
}
