package app.decode;

/**
 * What one run of a mode gave: whether the segment ended (on FNC1), and the segment if it did.
 */
final class StepResult {
    private final Segment segment;
    private final boolean finished;

    /**
     * The segment is null here, so getSegment must not be used on a result made this way, finished
     * or not.
     */
    StepResult(boolean finished) {
        this(null, finished);
    }

    StepResult(Segment segment, boolean finished) {
        this.segment = segment;
        this.finished = finished;
    }

    boolean isFinished() {
        return finished;
    }

    Segment getSegment() {
        return segment;
    }
}
