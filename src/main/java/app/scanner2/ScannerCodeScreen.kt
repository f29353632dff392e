package app.scanner2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scanner.composable.ScannerView
import app.ui.theme.ColorPalette
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.regex.Pattern

/**
 * The scanner as ScannerActivity shows it: a bar with the title and a back arrow over the camera
 * view, which hands the first code of the wanted format that matches the pattern to onCodeScanned.
 */
@Composable
fun ScannerScreen(
    title: String,
    footer: String,
    scannerPattern: Pattern,
    scannerFormat: Int,
    scannerType: Int,
    onClickBack: () -> Unit,
    onCodeScanned: (Barcode) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onClickBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
        backgroundColor = ColorPalette.white,
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            ScannerView(
                pattern = scannerPattern,
                cameraWidth = scannerFormat,
                cameraHeight = scannerType,
                footer = footer,
                onResult = onCodeScanned,
            )
        }
    }
}
