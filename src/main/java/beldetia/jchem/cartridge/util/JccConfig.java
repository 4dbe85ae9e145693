package beldetia.jchem.cartridge.util;

/** The server's settings, read from system properties. */
public class JccConfig {
    private static final JccConfig instance = new JccConfig();

    public static JccConfig getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return Integer.getInteger(key, defaultValue);
    }
}
