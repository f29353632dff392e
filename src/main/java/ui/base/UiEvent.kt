package ui.base

/**
 * Represents a user-initiated event that originates from the UI (e.g., a button click).
 */
interface UiEvent
