package app.pdf417;

/**
 * Holder for extra PDF417 data, attached to a Result as PDF417_EXTRA_METADATA. It exposes only
 * setters.
 */
public final class Pdf417Settings  {

    private String compact;
    private boolean rowCount;
    private int text;
    private int[] codewords;

    public Pdf417Settings() {
    }


    public void setText(String compact) {
        this.compact = compact;
    }

    public void setCompact(boolean rowCount) {
        this.rowCount = rowCount;
    }

    public void setCodewords(int[] codewords) {
        this.codewords = codewords;
    }

    public void setRowCount(int text) {
        this.text = text;
    }
}
