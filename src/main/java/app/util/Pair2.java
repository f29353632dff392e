/*
 * Holds two mutable public values and compares pairs by both values, allowing nulls. hashCode XORs
 * the two hashes, so Pair2.of("a", "b") and Pair2.of("b", "a") hash alike but are not equal.
 * Changing first or second after using a pair as a map key changes its hash.
 */
package app.util;

public class Pair2<F, S> {
    public F first;
    public S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<>(a, b);
    }

    private boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pair2)) return false;
        Pair2<?, ?> other = (Pair2<?, ?>) object;
        return objectsEqual(other.first, first)
                && objectsEqual(other.second, second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
