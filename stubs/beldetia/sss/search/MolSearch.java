package beldetia.sss.search;

import beldetia.sss.SearchConstants;
import beldetia.standardizer.Standardizer;
import beldetia.struc.Molecule;
import org.openscience.cdk.isomorphism.Mappings;
import org.openscience.cdk.isomorphism.Pattern;

/**
 * Stand-in for the toolkit's structure search: CDK pattern matching for substructure,
 * superstructure and duplicate (identical) search.
 */
public class MolSearch {
    private MolSearchOptions searchOptions;
    private Molecule query;
    private Molecule target;
    private Standardizer standardizer;

    public MolSearchOptions getSearchOptions() { return searchOptions; }
    public void setSearchOptions(MolSearchOptions searchOptions) { this.searchOptions = searchOptions; }
    public void setQuery(Molecule query) { this.query = query; }
    public void setTarget(Molecule target) { this.target = target; }
    public void setStandardizer(Standardizer standardizer) { this.standardizer = standardizer; }
    public void setOrigTargetMayBeMarkush(boolean mayBeMarkush) { }

    public boolean isMatching() throws SearchException {
        return mappings().atLeast(1);
    }

    public int getMatchCount() throws SearchException {
        return mappings().countUnique();
    }

    /** The standardizer, if set, is applied to the query and to the target first, then both are aromatized. */
    private Mappings mappings() throws SearchException {
        if (standardizer != null) {
            standardizer.standardize(query);
            standardizer.standardize(target);
        }
        query.aromatize();
        target.aromatize();
        switch (searchOptions.getSearchType()) {
            case SearchConstants.SUBSTRUCTURE:
                return Pattern.findSubstructure(query.ac).matchAll(target.ac);
            case SearchConstants.SUPERSTRUCTURE:
                return Pattern.findSubstructure(target.ac).matchAll(query.ac);
            case SearchConstants.DUPLICATE:
                return Pattern.findIdentical(query.ac).matchAll(target.ac);
            default:
                throw new SearchException("Unsupported search type: " + searchOptions.getSearchType());
        }
    }
}
