/*
 * Turns an option string into search options over the MolSearchOptions base. The string
 * constructor starts at search type 0, applies every pair through setOptions, and throws if no
 * search pair changed the type. The int constructor parses nothing. Each pair goes either to a
 * base setter or to one of three extra fields exposed by getters, and a later setOptions call
 * overwrites earlier values.
 */
package beldetia.jchem.cartridge.adapters;

import beldetia.sss.SearchConstants;
import beldetia.sss.search.MolSearchOptions;

import java.util.Map;

/** Search options read from a string of whitespace-separated key:value pairs. */
public class MolSearchOptionsAdapter extends MolSearchOptions {
    /**
     * Any other value, such as the empty value of a bare "search", gives null and fails the check.
     */
    private static final Map<String, Integer> SEARCH_TYPES = Map.of("sub", SearchConstants.SUBSTRUCTURE,
            "fp", SearchConstants.SIMILARITY, "dup", SearchConstants.DUPLICATE, "super", SearchConstants.SUPERSTRUCTURE);
    private boolean tdf;
    private String disSimilarityMetric = "tanimoto";
    private float disSimilarityThreshold;

    /** The options must name the search type, such as search:fp. */
    public MolSearchOptionsAdapter(String options) {
        // Starting at type 0 means that "tdf:true" alone, or null options, leaves the type at 0
        // and throws below.
        super(0);
        setOptions(options);
        if (getSearchType() == 0) {
            throw new IllegalArgumentException("No search type in options: " + options);
        }
    }

    public MolSearchOptionsAdapter(int searchType) {
        super(searchType);
    }

    /** An unknown key or a bad value throws IllegalArgumentException. */
    public void setOptions(String options) {
        if (options == null) {
            return;
        }
        // A blank string still yields one empty token, which is skipped below.
        for (String option : options.trim().split("\\s+")) {
            if (option.isEmpty()) {
                continue;
            }
            // Limit 2 splits at the first colon only, so "a:b:c" gives the value "b:c". A token
            // with no colon gets the value "".
            final String[] keyValue = option.split(":", 2);
            final String value = keyValue.length == 2 ? keyValue[1] : "";
            switch (keyValue[0]) {
                case "search":
                    final Integer searchType = SEARCH_TYPES.get(value);
                    check(searchType != null, option);
                    setSearchType(searchType);
                    break;
                case "tautomerSearch":
                    setTautomerSearch(intValue(option, value));
                    break;
                case "stereoModel":
                    setStereoModel(intValue(option, value));
                    break;
                case "tdf":
                    // Boolean.parseBoolean alone would turn any other text into false without an
                    // error.
                    check(value.matches("true|false"), option);
                    tdf = Boolean.parseBoolean(value);
                    break;
                case "dissimilarityMetric":
                    disSimilarityMetric = value;
                    break;
                case "dissimilarityThreshold":
                    // Non-numeric text throws NumberFormatException, which is an
                    // IllegalArgumentException. NaN fails the range check because every comparison
                    // with NaN is false.
                    disSimilarityThreshold = Float.parseFloat(value);
                    check(disSimilarityThreshold >= 0 && disSimilarityThreshold <= 1, option);
                    break;
                default:
                    check(false, option);
            }
        }
    }

    private static void check(boolean valid, String option) {
        if (!valid) {
            throw new IllegalArgumentException("Bad option: " + option);
        }
    }

    /** 0 to 3. */
    private static int intValue(String option, String value) {
        // "stereoModel:9" parses but fails the 0 to 3 check.
        final int i = Integer.parseInt(value);
        check(i >= 0 && i <= 3, option);
        return i;
    }

    public boolean isTdf() {
        return tdf;
    }

    public String getDisSimilarityMetric() {
        return disSimilarityMetric;
    }

    public float getDisSimilarityThreshold() {
        return disSimilarityThreshold;
    }
}
