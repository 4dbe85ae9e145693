package beldetia.sss.search.options;

/** Plain stand-in for the toolkit's tautomer equality modes. */
public enum TautomerTransformationMode {
    DEFAULT, REGIONALIZED;

    public static TautomerTransformationMode getType(String name) {
        return valueOf(name);
    }

    public static TautomerTransformationMode getDefault() {
        return DEFAULT;
    }

    public boolean isRegionalizedMatchingCompatible() {
        return this == REGIONALIZED;
    }
}
