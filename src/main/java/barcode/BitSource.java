package barcode;

/**
 * A read-only run of bits, read by index.
 */
public interface BitSource {

    boolean get(int index);

    int size();
}
