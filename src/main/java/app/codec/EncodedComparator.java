package app.codec;

import java.util.Comparator;

/**
 * Compares two objects by their encoded forms.
 * <p>
 */
public class EncodedComparator implements Comparator {
    /** the encoder instance to use */
    private final StringEncoder encoder;

    /**
     * Constructs the comparator without an encoder.
     */
    @Deprecated
	public EncodedComparator() {
        this.encoder = null;
    }

    /**
     * Constructs the comparator given an encoder.
     *
     * @param encoder the encoder
     */
    public EncodedComparator(final StringEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Compares two Objects after encoding them.
     * If an encoding exception occurs, it is ignored and 0 is returned.
     *
     * @see java.util.Comparator#compare(Object, Object)
     */
    @Override
	public int compare(final Object o1, final Object o2) {

        // Stays 0 when encoding fails, so if either object fails to encode the pair compares as
        // equal.
        int compareSumsResult = 0;
        
        try {
            // The encoder must return Comparable values of mutually comparable types; otherwise a
            // ClassCastException escapes, since only EncodeException is caught.
            final Comparable c1 = (Comparable)this.encoder.encodeObject(o1);
            final Comparable c2 = (Comparable)this.encoder.encodeObject(o2);
            // Ordering follows the encoded forms, not the original objects.
            compareSumsResult = c1.compareTo(c2);
        } catch (final EncodeException ee) {
            // ignored
        }
        
        return compareSumsResult;
    }
}
