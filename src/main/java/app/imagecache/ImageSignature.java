/*
 * Wraps a string, so two signatures are equal exactly when their strings are equal, and hashCode
 * and toString come from that same string.
 */
package app.imagecache;

/**
 * Marks which version of an image a load asks for. A cached image is reused only for a load with
 * the same signature, so a new signature fetches the image again.
 */
public final class ImageSignature {
    private final String value;

    public ImageSignature(String value) {
        // A null value would make equals and hashCode throw NullPointerException.
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageSignature && value.equals(((ImageSignature) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
