/*
 * Carries a round count, two short matrices and a vector as a KeySpec; the getters return the
 * stored arrays themselves, so changes made through them alter this spec.
 */
package app.crypto.spec;

import java.security.spec.KeySpec;

public final class TableKeySpec implements KeySpec {
   public final short[][] matrix;
   public final short[] vector;
   public final int rounds;
   public final short[][] table;

   /**
    * Note the argument order: rounds, matrix, table, vector.
    */
   public TableKeySpec(int rounds, short[][] matrix, short[][] table, short[] vector) {
      this.rounds = rounds;
      this.matrix = matrix;
      this.table = table;
      this.vector = vector;
   }

    public final short[][] getMatrix() {
      return this.matrix;
   }

    public final short[] getVector() {
      return this.vector;
   }

    public final short[][] getTable() {
      return this.table;
   }

    public final int getRounds() {
      return this.rounds;
   }
}
