/*
 * Decodes a bit stream into text in three character modes, alpha, punct and numeric. A shared
 * BitCursor holds both the mode and the read position. decode calls decodeStep over and over; each
 * step clears the shared buffer and lets decodeSegment run one mode after another, switching mode
 * on latch bit patterns. A step stops at an FNC1 character or when no more bits can be consumed. A
 * digit left over after an FNC1 in numeric mode is carried into the next step's text, and every
 * reader takes bits most significant first through readBits.
 */
package app.decode;

import barcode.BitSource;
import com.google.zxing.FormatException;

final class BitStreamDecoder {
    /**
     * Source of bits; its size() bounds every fit and latch check below.
     */
    private final BitSource bits;
    /**
     * Shared read position and current mode: decodeStep sets the position, and the run methods
     * advance it and change the mode.
     */
    private final BitCursor cursor = new BitCursor();
    /**
     * Text of the current step; it is cleared at the start of each decodeStep and every run method
     * appends to it.
     */
    private final StringBuilder buffer = new StringBuilder();

    BitStreamDecoder(BitSource bits) {
        this.bits = bits;
    }

    /**
     * Appends each step's mapped text to result and returns result's full content, including
     * anything it held before. The loop ends when a step finishes at the index it started from, so
     * input that yields no progress stops the loop instead of spinning.
     */
    String decode(StringBuilder result, int startIndex) throws FormatException {
        String carry = null;
        int index = startIndex;
        while (true) {
            // carry is the remainder digit from the previous step as a string, or null when there
            // was none.
            Segment segment = decodeStep(index, carry);
            // A null mapping adds nothing to result, but the loop still moves on.
            String mapped = TextMapper.mapText(segment.getText());
            if (mapped != null) {
                result.append(mapped);
            }
            if (segment.hasRemainder()) {
                carry = String.valueOf(segment.getRemainder());
            } else {
                carry = null;
            }
            // The comparison uses the position from before the step, so any step that consumed
            // bits leads to another step.
            if (index == segment.getPosition()) {
                break;
            }
            index = segment.getPosition();
        }
        return result.toString();
    }

    /**
     * Starts a step at index with carry as the buffer's prefix. The returned Segment holds the
     * cursor's end position and the whole buffer, plus the remainder when the finishing run set
     * one; a null result from decodeSegment counts as no remainder.
     */
    Segment decodeStep(int index, String carry) throws FormatException {
        buffer.setLength(0);
        if (carry != null) {
            buffer.append(carry);
        }
        cursor.setPosition(index);
        Segment result = decodeSegment();
        if (result != null && result.hasRemainder()) {
            return new Segment(cursor.getPosition(), buffer.toString(), result.getRemainder());
        }
        return new Segment(cursor.getPosition(), buffer.toString());
    }

    /**
     * Calls the run method for the cursor's current mode on each pass, so a mode switch made by a
     * latch takes effect on the next pass. Stops when a run reports finished (an FNC1 was read) or
     * when a run leaves the cursor where it was, as at the end of bits or on bits that match no
     * character or latch.
     */
    private Segment decodeSegment() throws FormatException {
        boolean end;
        int lastIndex;
        StepResult result;
        do {
            lastIndex = cursor.getPosition();
            if (cursor.isAlpha()) {
                result = decodeAlphaRun();
                end = result.isFinished();
            } else if (cursor.isPunct()) {
                result = decodePunctRun();
                end = result.isFinished();
            } else {
                result = decodeNumericRun();
                end = result.isFinished();
            }
            if (!end) {
                if (lastIndex == cursor.getPosition()) {
                    end = true;
                }
            }
            if (end) {
                return result.getSegment();
            }
        } while (lastIndex != cursor.getPosition());
        return result.getSegment();
    }

    /**
     * Reads alpha characters while they fit, then tests for a latch where reading stopped. The
     * three-zero numeric latch is checked before the 00100 punct latch; both begin with two zeros,
     * and only the third bit tells them apart.
     */
    private StepResult decodeAlphaRun() throws FormatException {
        while (canReadAlpha(cursor.getPosition())) {
            DecodedChar decodedChar = readAlpha(cursor.getPosition());
            cursor.setPosition(decodedChar.getPosition());

            // FNC1 ends the step with the buffer as built so far; the FNC1 itself is not appended.
            if (decodedChar.isFnc1()) {
                Segment segment = new Segment(cursor.getPosition(), buffer.toString());
                return new StepResult(segment, true);
            } else {
                buffer.append(decodedChar.getValue());
            }
        }

        if (isLatchToNumeric(cursor.getPosition())) {
            cursor.incrementPosition(3);
            cursor.setNumeric();
        } else if (isAlphaPunctLatch(cursor.getPosition())) {
            // Near the end the five latch bits may be cut short; the cursor is then clamped to
            // bits.size() rather than moved past it.
            if (cursor.getPosition() + 5 < bits.size()) {
                cursor.incrementPosition(5);
            } else {
                cursor.setPosition(bits.size());
            }
            cursor.setPunct();
        }

        return new StepResult(false);
    }

    /**
     * Same shape as decodeAlphaRun but reads punct characters, and here the 00100 latch switches
     * back to alpha.
     */
    private StepResult decodePunctRun() throws FormatException {
        while (canReadPunct(cursor.getPosition())) {
            DecodedChar decodedChar = readPunct(cursor.getPosition());
            cursor.setPosition(decodedChar.getPosition());
            if (decodedChar.isFnc1()) {
                Segment segment = new Segment(cursor.getPosition(), buffer.toString());
                return new StepResult(segment, true);
            } else {
                buffer.append(decodedChar.getValue());
            }
        }

        if (isLatchToNumeric(cursor.getPosition())) {
            cursor.incrementPosition(3);
            cursor.setNumeric();
        } else if (isAlphaPunctLatch(cursor.getPosition())) {
            if (cursor.getPosition() + 5 < bits.size()) {
                cursor.incrementPosition(5);
            } else {
                cursor.setPosition(bits.size());
            }
            cursor.setAlpha();
        }

        return new StepResult(false);
    }

    /**
     * Each seven-bit read yields two digits, and either may be FNC1. An FNC1 in the first slot
     * ends the step; unless the second slot is FNC1 too, the second digit becomes the remainder
     * that decode carries into the next step. Four zero bits switch to alpha.
     */
    private StepResult decodeNumericRun() throws FormatException {
        while (canReadNumeric(cursor.getPosition())) {
            NumericPair pair = readNumeric(cursor.getPosition());
            cursor.setPosition(pair.getPosition());

            if (pair.isFirstFnc1()) {
                Segment segment = pair.isSecondFnc1()
                    ? new Segment(cursor.getPosition(), buffer.toString())
                    : new Segment(cursor.getPosition(), buffer.toString(), pair.getSecondDigit());
                return new StepResult(segment, true);
            } else {
                buffer.append(pair.getFirstDigit());
            }

            // Reached only after the first digit was appended.
            if (pair.isSecondFnc1()) {
                Segment segment = new Segment(cursor.getPosition(), buffer.toString());
                return new StepResult(segment, true);
            } else {
                buffer.append(pair.getSecondDigit());
            }
        }

        if (isLatchToAlpha(cursor.getPosition())) {
            cursor.setAlpha();
            cursor.incrementPosition(4);
        }

        return new StepResult(false);
    }

    /**
     * Five-bit codes 5 to 14 give digits, so 7 gives '2', and 15 gives '$'. Otherwise six bits are
     * read: 32 to 57 map to 'A' through 'Z' by adding 33, so 32 gives 'A', and 58 to 62 give the
     * punctuation below. Any other six-bit value throws IllegalStateException, not
     * FormatException.
     */
    private DecodedChar readAlpha(int index) throws FormatException {
        int v = readBitsAt(index, 5);

        if (v == 15) {
            return new DecodedChar(index + 5, '$');
        }

        if (v >= 5 && v < 15) {
            return new DecodedChar(index + 5, (char) ('0' + v - 5));
        }

        v = readBitsAt(index, 6);

        if (v >= 32 && v < 58) {
            return new DecodedChar(index + 6, (char) (v + 33));
        }

        switch (v) {
            case 58:
                return new DecodedChar(index + 6, '*');
            case 59:
                return new DecodedChar(index + 6, ',');
            case 60:
                return new DecodedChar(index + 6, '-');
            case 61:
                return new DecodedChar(index + 6, '.');
            case 62:
                return new DecodedChar(index + 6, '/');
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + v);
        }
    }

    /**
     * True only when three bits remain and all are zero; fewer than three bits never count as this
     * latch.
     */
    private boolean isLatchToNumeric(int index) {
        if (index + 3 > bits.size()) {
            return false;
        }

        for (int i = index; i < index + 3; i++) {
            if (bits.get(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Matches 00100, where only bit index+2 is set. Bits past the end are not checked, so one
     * remaining bit is enough and a short tail such as 0, 00 or 001 also matches.
     */
    private boolean isAlphaPunctLatch(int index) {
        if (index + 1 > bits.size()) {
            return false;
        }

        for (int i = 0; i < 5 && i + index < bits.size(); i++) {
            if (i == 2) {
                if (!bits.get(index + 2)) {
                    return false;
                }
            } else if (bits.get(index + i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Matches up to four zero bits, again cut off at the end of bits, so a tail of one to three
     * zeros also matches.
     */
    private boolean isLatchToAlpha(int index) {
        if (index + 1 > bits.size()) {
            return false;
        }

        for (int i = 0; i < 4 && i + index < bits.size(); i++) {
            if (bits.get(index + i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Mirrors readAlpha: five-bit 5 to 15 are digits or '$', and six-bit 16 to 62 cover the rest.
     * Six-bit 16 to 31 begin with a 0 bit and already pass as five-bit 8 to 15, so the six-bit
     * test decides only 32 to 62.
     */
    private boolean canReadAlpha(int index) {
        if (index + 5 > bits.size()) {
            return false;
        }

        int next5 = readBitsAt(index, 5);
        if (next5 >= 5 && next5 < 16) {
            return true;
        }

        if (index + 6 > bits.size()) {
            return false;
        }

        int next6 = readBitsAt(index, 6);
        return next6 >= 16 && next6 < 63;
    }

    /**
     * Mirrors readPunct: five-bit 5 to 15, seven-bit 64 to 115 and eight-bit 232 to 252, each
     * tried only when enough bits remain.
     */
    private boolean canReadPunct(int index) {
        if (index + 5 > bits.size()) {
            return false;
        }

        int next5 = readBitsAt(index, 5);
        if (next5 >= 5 && next5 < 16) {
            return true;
        }

        if (index + 7 > bits.size()) {
            return false;
        }

        int next7 = readBitsAt(index, 7);
        if (next7 >= 64 && next7 < 116) {
            return true;
        }

        if (index + 8 > bits.size()) {
            return false;
        }

        int next8 = readBitsAt(index, 8);
        return next8 >= 232 && next8 < 253;
    }

    /**
     * With seven or more bits left, a pair can be read unless the first four bits are all zero,
     * which is the alpha latch. With four to six bits left it returns true, and readNumeric then
     * takes its short-tail path.
     */
    private boolean canReadNumeric(int index) {
        if (index + 7 > bits.size()) {
            return index + 4 <= bits.size();
        }

        for (int i = index; i < index + 3; i++) {
            if (bits.get(i)) {
                return true;
            }
        }

        return bits.get(index + 3);
    }

    /**
     * Seven-bit 64 gives 'A' (64 plus 1), and 90 gives 'a' (90 plus 7 is 97). Eight-bit 232 to 252
     * come from the table below; any other value throws FormatException.
     */
    private DecodedChar readPunct(int index) throws FormatException {
        int v = readBitsAt(index, 5);
        if (v == 15) {
            return new DecodedChar(index + 5, '$');
        }

        if (v >= 5 && v < 15) {
            return new DecodedChar(index + 5, (char) ('0' + v - 5));
        }

        v = readBitsAt(index, 7);

        if (v >= 64 && v < 90) {
            return new DecodedChar(index + 7, (char) (v + 1));
        }

        if (v >= 90 && v < 116) {
            return new DecodedChar(index + 7, (char) (v + 7));
        }

        v = readBitsAt(index, 8);
        char c;
        switch (v) {
            case 232:
                c = '!';
                break;
            case 233:
                c = '"';
                break;
            case 234:
                c = '%';
                break;
            case 235:
                c = '&';
                break;
            case 236:
                c = '\'';
                break;
            case 237:
                c = '(';
                break;
            case 238:
                c = ')';
                break;
            case 239:
                c = '*';
                break;
            case 240:
                c = '+';
                break;
            case 241:
                c = ',';
                break;
            case 242:
                c = '-';
                break;
            case 243:
                c = '.';
                break;
            case 244:
                c = '/';
                break;
            case 245:
                c = ':';
                break;
            case 246:
                c = ';';
                break;
            case 247:
                c = '<';
                break;
            case 248:
                c = '=';
                break;
            case 249:
                c = '>';
                break;
            case 250:
                c = '?';
                break;
            case 251:
                c = '_';
                break;
            case 252:
                c = ' ';
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        return new DecodedChar(index + 8, c);
    }

    /**
     * A full read takes seven bits, subtracts 8 and splits the result by 11 into quotient and
     * remainder: bits 0101011 are 43, 43 minus 8 is 35, giving digits 3 and 2. With fewer than
     * seven bits left, four bits are read and the position jumps to bits.size(). A nonzero value v
     * gives v minus 1 then 10, and zero gives 10 and 10.
     */
    private NumericPair readNumeric(int index) {
        if (index + 7 > bits.size()) {
            int numeric = readBitsAt(index, 4);
            if (numeric == 0) {
                return new NumericPair(bits.size(), 10, 10);
            } else {
                return new NumericPair(bits.size(), numeric - 1, 10);
            }
        }

        int numeric = readBitsAt(index, 7) - 8;
        return new NumericPair(index + 7, numeric / 11, numeric % 11);
    }

    /**
     * Reads n bits from start, the first bit becoming the most significant: bits 1, 0, 1 with n of
     * 3 give 5. n must stay below 32 to fit the int shift.
     */
    static int readBits(BitSource bits, int start, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) {
            if (bits.get(start + i)) {
                v |= 1 << (n - i - 1);
            }
        }
        return v;
    }

    int readBitsAt(int start, int n) {
        return readBits(bits, start, n);
    }
}
