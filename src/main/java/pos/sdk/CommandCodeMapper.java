/*
 * Translates an index from 1 to 17 into a one-byte command code through a fixed chain of
 * comparisons.
 */
package pos.sdk;

public final class CommandCodeMapper {
    /**
     * Codes are not unique: 8 and 14 both give 6, and 6 and 15 both give 4. Index 16 gives -1. Any
     * index outside 1..17 reaches throw null, which throws a NullPointerException, so callers must
     * stay in range.
     */
    public static byte toCommandCode(int index) {
        if (index == 1) {
            return 1;
        }
        if (index == 2) {
            return 2;
        }
        if (index == 3) {
            return 11;
        }
        if (index == 4) {
            return 10;
        }
        if (index == 5) {
            return 3;
        }
        if (index == 6) {
            return 4;
        }
        if (index == 7) {
            return 5;
        }
        if (index == 8) {
            return 6;
        }
        if (index == 9) {
            return 9;
        }
        if (index == 10) {
            return 7;
        }
        if (index == 11) {
            return 14;
        }
        if (index == 12) {
            return 8;
        }
        if (index == 13) {
            return 12;
        }
        if (index == 14) {
            return 6;
        }
        if (index == 15) {
            return 4;
        }
        if (index == 16) {
            return -1;
        }
        if (index != 17) {
            throw null;
        }
        return 13;
    }
}
