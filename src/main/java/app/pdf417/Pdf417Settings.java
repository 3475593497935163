/*
 * Mutable holder for PDF417 encoding settings (text, compact mode, row count and codewords), each
 * set through its own setter.
 */
package app.pdf417;

public final class Pdf417Settings  {

    private String text;
    private boolean compact;
    private int rowCount;
    private int[] codewords;

    public Pdf417Settings() {
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * The array is stored as given, so later edits by the caller show up here.
     */
    public void setCodewords(int[] codewords) {
        this.codewords = codewords;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
