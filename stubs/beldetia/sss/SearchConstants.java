package beldetia.sss;

/** Stand-in for the toolkit's search constants: the search types. */
public class SearchConstants {
    public static final int SUBSTRUCTURE = 2;
    public static final int SIMILARITY = 3;
    public static final int DUPLICATE = 5;
    public static final int SUPERSTRUCTURE = 6;
}
