package app.telrodor;

import dagger.Module;

/**
 * Declares no members; it exists only to carry the j_2 annotation.
 */
@Module
interface TelroDorModule {
}
