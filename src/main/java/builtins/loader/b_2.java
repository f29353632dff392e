package builtins.loader;

import trading.orders.m0_2;

/**
 * Adds no members of its own to m0_2.
 */
public interface b_2 extends m0_2 {

}
