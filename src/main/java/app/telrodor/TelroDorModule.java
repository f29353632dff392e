package app.telrodor;

import gp0.j_2;

/**
 * Declares no members; it exists only to carry the j_2 annotation.
 */
@j_2
interface TelroDorModule {
}
