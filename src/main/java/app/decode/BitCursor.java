package app.decode;

/**
 * Where BitStreamDecoder stands in the bit stream, and which encodation mode it is in. A new
 * cursor starts at 0 in numeric mode.
 */
final class BitCursor {
    /**
     * Numeric mode has no query of its own: the cursor is numeric whenever neither isAlpha nor
     * isPunct holds.
     */
    private enum Mode { NUMERIC, ALPHA, PUNCT }

    /**
     * A bit index into the stream, not a character index.
     */
    private int position;
    private Mode mode = Mode.NUMERIC;

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * Moves on by delta bits after a read and leaves the mode as it is.
     */
    void incrementPosition(int delta) {
        position += delta;
    }

    boolean isAlpha() {
        return mode == Mode.ALPHA;
    }

    boolean isPunct() {
        return mode == Mode.PUNCT;
    }

    void setNumeric() {
        mode = Mode.NUMERIC;
    }

    void setAlpha() {
        mode = Mode.ALPHA;
    }

    void setPunct() {
        mode = Mode.PUNCT;
    }
}
