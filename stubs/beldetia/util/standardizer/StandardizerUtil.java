package beldetia.util.standardizer;

import beldetia.standardizer.Standardizer;

/** Stand-in for the toolkit's standardizer utilities. */
public class StandardizerUtil {
    /** The same actions, but explicit hydrogens, a constraint in a query, stay. */
    public static Standardizer createQueryStandardizer(Standardizer standardizer) {
        return new Standardizer(standardizer.configuration, true);
    }
}
