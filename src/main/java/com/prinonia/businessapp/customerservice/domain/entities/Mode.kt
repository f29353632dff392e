/*
 * Names two modes, each carrying its own name as its string value.
 */
package com.prinonia.businessapp.customerservice.domain.entities

enum class Mode(val value: String) {
    MANUAL("MANUAL"),
    AUTOMATIC("AUTOMATIC")
}
