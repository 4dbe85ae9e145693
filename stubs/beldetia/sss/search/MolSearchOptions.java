package beldetia.sss.search;

import beldetia.sss.search.options.TautomerTransformationMode;

/** Stand-in for the toolkit's molecule search options. The stand-in search applies none but the search type. */
public class MolSearchOptions extends SearchOptions {
    /** 3 leaves the model open. */
    private int stereoModel = 3;
    private int tautomerSearch;
    private TautomerTransformationMode tautomerEqualityMode = TautomerTransformationMode.getDefault();

    public MolSearchOptions(int searchType) {
        super(searchType);
    }

    public int getStereoModel() { return stereoModel; }
    public void setStereoModel(int stereoModel) { this.stereoModel = stereoModel; }
    public int getTautomerSearch() { return tautomerSearch; }
    public void setTautomerSearch(int tautomerSearch) { this.tautomerSearch = tautomerSearch; }
    public TautomerTransformationMode getTautomerEqualityMode() { return tautomerEqualityMode; }
    public void setTautomerEqualityMode(TautomerTransformationMode mode) { this.tautomerEqualityMode = mode; }
    public void setMarkushEnabled(boolean markushEnabled) { }
    public void setQueryAbsoluteStereo(boolean absoluteStereo) { }
    public void setTargetAbsoluteStereo(boolean absoluteStereo) { }
    public void addUserComparator(DataSgroupComparator comparator) { }
}
