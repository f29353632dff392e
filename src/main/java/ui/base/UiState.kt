package ui.base

/**
 * Marks the state that a screen renders.
 */
interface UiState
