/*
 * Immutable result of decoding one stretch of the stream: the text built so far, the position
 * reached, and maybe one digit carried into the next stretch.
 */
package app.decode;

/**
 * The text decoded up to a position, with an optional leftover digit for the next segment.
 */
final class Segment {
    private final int position;
    private final String text;
    private final int remainder;
    /**
     * Needed beside remainder because 0 is a real digit: Segment(p, "12") stores remainder 0 with
     * this false, while Segment(p, "12", 0) stores 0 with it true.
     */
    private final boolean hasRemainder;

    Segment(int position, String text) {
        this(position, text, 0, false);
    }

    Segment(int position, String text, int remainder) {
        this(position, text, remainder, true);
    }

    private Segment(int position, String text, int remainder, boolean hasRemainder) {
        this.position = position;
        this.text = text;
        this.remainder = remainder;
        this.hasRemainder = hasRemainder;
    }

    int getPosition() {
        return position;
    }

    String getText() {
        return text;
    }

    boolean hasRemainder() {
        return hasRemainder;
    }

    int getRemainder() {
        return remainder;
    }
}
