/*
 * A serializable request for the MolSearch remote calls. Every field is a plain get/set pair with
 * no checks. The getters return the held objects themselves, so changing an array or nested object
 * after a call changes the next request. Standardization and tautomer settings start as empty
 * objects, while screen info and fingerprint properties start as null.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search;

import beldetia.jchem.base.persist.impl.InputData;

import java.io.Serializable;

public class MolSearchParams implements Serializable {
    private InputData query;
    private InputData target;
    private String targetFlags;
    /**
     * checkFpProps rejects type 3, which the tests use for a Markush target with screen info.
     */
    private int structureType;
    /** A SearchConstants field name, or null when the options name the search type. */
    private String searchType;
    /**
     * Key:value pairs such as "search:fp dissimilarityThreshold:0.3". The tests leave it null when
     * searchType is given.
     */
    private String options;
    private boolean absoluteStereo;
    /**
     * Three entries in the order checkFpProps reads them, with -1 meaning the default.
     */
    private int[] fingerPrintProps;
    private ScreenParams screenInfo;
    /**
     * Created up front so callers can go straight to getStandardizationInfo().setX without
     * building an object first.
     */
    private SearchStandardizationParams standardizationInfo = new SearchStandardizationParams();
    private TautomerSearchParams tautomerGenInfo = new TautomerSearchParams();

    public InputData getQuery() { return query; }
    public void setQuery(InputData query) { this.query = query; }
    public InputData getTarget() { return target; }
    public void setTarget(InputData target) { this.target = target; }
    public String getTargetFlags() { return targetFlags; }
    public void setTargetFlags(String targetFlags) { this.targetFlags = targetFlags; }
    public int getStructureType() { return structureType; }
    public void setStructureType(int structureType) { this.structureType = structureType; }
    public String getSearchType() { return searchType; }
    public void setSearchType(String searchType) { this.searchType = searchType; }
    public String getOptions() { return options; }
    public void setOptions(String options) { this.options = options; }
    public boolean isAbsoluteStereo() { return absoluteStereo; }
    public void setAbsoluteStereo(boolean absoluteStereo) { this.absoluteStereo = absoluteStereo; }
    public int[] getFingerPrintProps() { return fingerPrintProps; }
    public void setFingerPrintProps(int[] fingerPrintProps) { this.fingerPrintProps = fingerPrintProps; }
    public ScreenParams getScreenInfo() { return screenInfo; }
    public void setScreenInfo(ScreenParams screenInfo) { this.screenInfo = screenInfo; }
    public SearchStandardizationParams getStandardizationInfo() { return standardizationInfo; }
    public void setStandardizationInfo(SearchStandardizationParams standardizationInfo) { this.standardizationInfo = standardizationInfo; }
    public TautomerSearchParams getTautomerGenInfo() { return tautomerGenInfo; }
    public void setTautomerGenInfo(TautomerSearchParams tautomerGenInfo) { this.tautomerGenInfo = tautomerGenInfo; }
}
