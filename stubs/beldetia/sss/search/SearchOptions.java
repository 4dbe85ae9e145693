package beldetia.sss.search;

/** Stand-in for the toolkit's search options: the search type, a SearchConstants value. */
public class SearchOptions {
    private int searchType;

    public SearchOptions(int searchType) {
        this.searchType = searchType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
