/*
 * Immutable result of one two-digit read: both digit values plus the position reading resumes at,
 * so one object both moves the cursor on and yields either digit.
 */
package app.decode;

/**
 * Two digits read together and the position after them; the value 10 stands for FNC1.
 */
final class NumericPair {
    private static final int FNC1 = 10;

    private final int position;
    private final int firstDigit;
    private final int secondDigit;

    NumericPair(int position, int firstDigit, int secondDigit) {
        this.position = position;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }

    int getPosition() {
        return position;
    }

    int getFirstDigit() {
        return firstDigit;
    }

    int getSecondDigit() {
        return secondDigit;
    }

    /**
     * Each place is tested on its own: the pair 10 and 3 reports FNC1 for the first place only.
     */
    boolean isFirstFnc1() {
        return firstDigit == FNC1;
    }

    boolean isSecondFnc1() {
        return secondDigit == FNC1;
    }
}
