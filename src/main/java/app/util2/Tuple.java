package app.util2;

import java.util.Objects;

/**
 * A pod <fst, snd>
 *
 */
public class Tuple<F, S> {
    /**
     * The first element of the tuple.
     */
    public final F first;
    /**
     * The second element of the tuple.
     */
    public final S second;

    public Tuple(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Creates a 2-tuple.
     */
    public static <A, B> Tuple<A, B> of(A a, B b) {
        return new Tuple<>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        // The raw-type check ignores the type arguments, so only element values are compared.
        if (!(o instanceof Tuple)) return false;
        Tuple t = (Tuple) o;
        return Objects.equals(t.first, first) && Objects.equals(t.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes matches equals, but tuples with swapped equal-typed elements
        // hash the same.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Tuple{" +
                "" + first +
                " " + second +
                '}';
    }
}
