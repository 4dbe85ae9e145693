package beldetia.sss;

/** Stand-in for the toolkit's search type helpers. */
public enum SearchTypeUtils {
    INSTANCE;

    public boolean isEqualitySearch(int searchType) {
        return searchType == SearchConstants.DUPLICATE;
    }
}
