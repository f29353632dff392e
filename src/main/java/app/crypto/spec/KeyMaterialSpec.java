/*
 * Bundles six arrays of key material as a KeySpec; the fields are final, but the arrays themselves
 * stay mutable.
 */
package app.crypto.spec;

import tables.TableEntry;

import java.security.spec.KeySpec;

public final class KeyMaterialSpec implements KeySpec {
   public final int[] counts;
   public final TableEntry[] entries;
   public final short[][] matrices;
   public final short[] vector;
   public final short[][] transformedShares;
   public final short[] offsets;

   /**
    * The arguments come in a different order from the fields, and each array is stored by
    * reference, so later changes by the caller show through.
    */
   public KeyMaterialSpec(short[][] matrices, short[] vector, short[][] transformedShares, short[] offsets, int[] counts, TableEntry[] entries) {
      this.matrices = matrices;
      this.vector = vector;
      this.transformedShares = transformedShares;
      this.offsets = offsets;
      this.counts = counts;
      this.entries = entries;
   }

}
