package app.telrodor;

import dagger.Module;

/**
 * Declares no members; it exists only to carry dagger's @Module annotation.
 */
@Module
interface TelroDorModule {
}
