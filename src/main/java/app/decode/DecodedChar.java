package app.decode;

/**
 * One character read from the stream and the position after it; '$' stands for FNC1.
 */
final class DecodedChar {
    /**
     * FNC1 shares the char type with real characters, so a '$' read here counts as FNC1, never as
     * a dollar sign.
     */
    private static final char FNC1 = '$';

    private final int position;
    private final char value;

    DecodedChar(int position, char value) {
        this.position = position;
        this.value = value;
    }

    /**
     * The bit position just after this character, where the next read starts.
     */
    int getPosition() {
        return position;
    }

    char getValue() {
        return value;
    }

    boolean isFnc1() {
        return value == FNC1;
    }
}
