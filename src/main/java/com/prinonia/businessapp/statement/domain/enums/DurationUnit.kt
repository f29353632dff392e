/*
 * Lists the two units, day and month, in which a duration is measured.
 */
package com.prinonia.businessapp.statement.domain.enums

enum class DurationUnit {
    DAY,
    MONTH
}
