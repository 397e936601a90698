package r8;

public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    /**
     * Hands back the string it is given. The API factories pass their key material through here;
     * in this source that material is empty, and nothing is decoded.
     */
    public static String decode(String value, char[] key) {
        return value;
    }
}
