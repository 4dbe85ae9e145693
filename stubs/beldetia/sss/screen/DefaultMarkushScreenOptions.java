package beldetia.sss.screen;

import beldetia.sss.search.SearchOptions;

/** Plain stand-in for the toolkit's default Markush screening options: none are set. */
public class DefaultMarkushScreenOptions implements MarkushScreenOptions {
    public DefaultMarkushScreenOptions(SearchOptions searchOptions) {
    }
}
