/*
 * Two duration kinds for a download request: NORMAL or CUSTOM.
 */
package com.prinonia.businessapp.statement.ui.download.request.models

enum class DurationType {
    NORMAL,
    CUSTOM
}
