package ui.base

/**
 * Marks a one-off effect that a view model sends to the UI (navigation, a toast).
 */
interface UiEffect
