/*
 * Hosts a Compose scanner screen that is set up entirely from intent extras and returns the
 * scanned value to the caller as an activity result. Callers build the launch intent with
 * buildIntent, which writes the same private keys that onCreate reads, so the two sides must stay
 * in step. onCreate fills in a default for any missing extra. onResult stores the outcome under
 * the "scan_result" key, which ScannerResultContract reads, and then finishes the activity.
 */
package com.prinonia.businessapp.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import app.entrypoint.ComponentOwner
import resources.R
import app.scanner2.ScannerScreen
import app.ui.theme.BusinessAppTheme as AppTheme
import java.util.regex.Pattern

@ComponentOwner
class ScannerActivity : ScannerBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Only codes of this value type are returned with their URL
                val scannerType = intent.getIntExtra(EXTRA_SCANNER_TYPE, 8)
                // Title and footer fall back to string resources, and the pattern falls back to
                // ".*", which matches any text. A pattern extra that is not a valid regex makes
                // Pattern.compile throw here.
                ScannerScreen(
                    title = intent.getStringExtra(EXTRA_SCANNER_TITLE) ?: stringResource(R.string.scanner_default_title),
                    footer = intent.getStringExtra(EXTRA_SCANNER_FOOTER) ?: stringResource(R.string.scanner_default_footer),
                    pattern = Pattern.compile(intent.getStringExtra(EXTRA_SCANNER_PATTERN) ?: ".*"),
                    frameWidth = intent.getIntExtra(EXTRA_SCANNER_FORMAT, 256),
                    frameHeight = scannerType,
                    onNavigationUp = { finish() },
                    onResult = { code ->
                        val intent = Intent()
                        if (scannerType == code.valueType) {
                            // A code with a null URL yields an empty string. When the type does
                            // not match, no extra is set, so the caller still gets RESULT_OK but
                            // reads null.
                            intent.putExtra("scan_result", code.url?.url ?: "")
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                )
            }
        }
    }

    companion object {
        private const val EXTRA_SCANNER_TITLE = "extra_scanner_title"
        private const val EXTRA_SCANNER_FOOTER = "extra_scanner_footer"
        private const val EXTRA_SCANNER_PATTERN = "extra_scanner_pattern"
        private const val EXTRA_SCANNER_FORMAT = "extra_scanner_format"
        private const val EXTRA_SCANNER_TYPE = "extra_scanner_type"

        /**
         * JvmStatic lets Java callers reach this method without the Companion qualifier.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            title: String,
            footer: String,
            pattern: String,
            scannerFormat: Int,
            scannerType: Int
        ): Intent {
            return Intent(context, ScannerActivity::class.java).apply {
                putExtra(EXTRA_SCANNER_TITLE, title)
                putExtra(EXTRA_SCANNER_FOOTER, footer)
                putExtra(EXTRA_SCANNER_PATTERN, pattern)
                putExtra(EXTRA_SCANNER_FORMAT, scannerFormat)
                putExtra(EXTRA_SCANNER_TYPE, scannerType)
            }
        }
    }
}
