/*
 * Names scanner events; toString prefixes each name with a fixed dotted namespace.
 */
package com.prinonia.businessapp.scanner.util

enum class ScannerEventType {
    ScanSuccess,
    ShowScanner,
    QrCameraPermissionNotGranted;

    override fun toString(): String {
        return "bKash.agent.app.scanner.tap.$name"
    }
}
