/*
 * Shows the bill-paying screen: a loading dialog while loading, otherwise a scaffold whose padded
 * content hosts an embedded Flutter view. The engine comes from a supplier lambda, called inside
 * the view factory, and the new view is attached to that engine before it is returned to Compose.
 */
package paybill.ui

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.flutter.bridge.FlutterViewEngine
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as AppColors
import io.flutter.embedding.android.FlutterView as EmbeddedFlutterView
import logging.Logger

@Composable
fun HomeScreen(
    activity: Activity,
    flutterViewEngine: () -> FlutterViewEngine,
    isLoading : Boolean
) {
    // When isLoading turns false the dialog leaves the composition and the scaffold is built, so
    // the Flutter view is created only after loading ends.
    if (isLoading) {
        LoadingDialog()
    } else {
        Scaffold(
            backgroundColor = ColorPalette.background,
            scaffoldState = rememberScaffoldState()
        ) { paddingValues ->
            PayBillContent(activity, Modifier.padding(paddingValues), flutterViewEngine)
        }
    }
}

@Composable
private fun PayBillContent(activity: Activity, modifier: Modifier, flutterViewEngine: () -> FlutterViewEngine) {
    // Logs on every composition of this content, not only when the view is created.
    Logger.log("PayBill: PayBillContent")
    AndroidView(
        // Hosts the Flutter UI and paints the window behind it in the app colours
        factory = { context ->
            val view = EmbeddedFlutterView(context)
            val engine = flutterViewEngine()
            engine.attachView(view)
            activity.window.decorView.setBackgroundColor(AppColors.background.toArgb())
            activity.window.setNavigationBarColor(AppColors.background.toArgb())
            view
        },
        modifier = modifier
    )
}
