/*
 * Adapts ScannerActivity to the Activity Result API: each ScannerRequest becomes the launch intent
 * through buildIntent, and the returned intent is reduced to the scanned string or null.
 */
package com.prinonia.businessapp.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.scanner.ScannerRequest

class ScannerResultContract : ActivityResultContract<ScannerRequest, String?>() {

    override fun createIntent(context: Context, scannerRequest: ScannerRequest): Intent {
        return ScannerActivity.buildIntent(
            context = context,
            title = scannerRequest.title,
            footer = scannerRequest.footer,
            pattern = scannerRequest.pattern,
            scannerFormat = scannerRequest.scannerFormat,
            scannerType = scannerRequest.scannerType
        )
    }

    override fun parseResult(resultCode: Int, result: Intent?): String? {
        // Returns null for any code other than OK, such as after back navigation, which calls
        // finish() without setResult, or when the extra is absent.
        return result?.getStringExtra("scan_result").takeIf { resultCode == Activity.RESULT_OK }
    }
}
