package app.calculation

/**
 * A value that a [Calculator] takes in and gives back.
 */
interface Calculation
