package beldetia.sss.search;

/** Stand-in for the toolkit's search failure. */
public class SearchException extends Exception {
    public SearchException(String message) {
        super(message);
    }
}
