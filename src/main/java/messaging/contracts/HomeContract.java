/*
 * Interface that adds one annotated method returning a resolved target to two parent interfaces.
 */
package messaging.contracts;

import at0.c_2;

import annotation.contracts.l_2;

import ws0.g1_2;
import ws0.k1_2;

public interface HomeContract extends g1_2, c_2 {
    @l_2
    k1_2 resolveTarget();
}
