/*
 * Standardization switches for a search: whether query and target are standardized, and which
 * actions run. The flags start false and the configuration starts null. The tests expect a target
 * of "[H]OC([H])([H])C" to duplicate "CCO" only with target standardization on, and
 * "aromatize..neutralize" to make the search fail.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search;

import java.io.Serializable;

public class SearchStandardizationParams implements Serializable {
    private boolean queryStandardizationNeeded;
    private boolean targetStandardizationNeeded;
    /** Actions separated by "..", such as aromatize..removeexplicitH; null for the default. */
    private String standardizerConfiguration;

    public boolean isQueryStandardizationNeeded() { return queryStandardizationNeeded; }
    public void setQueryStandardizationNeeded(boolean needed) { this.queryStandardizationNeeded = needed; }
    public boolean isTargetStandardizationNeeded() { return targetStandardizationNeeded; }
    public void setTargetStandardizationNeeded(boolean needed) { this.targetStandardizationNeeded = needed; }
    public String getStandardizerConfiguration() { return standardizerConfiguration; }
    public void setStandardizerConfiguration(String configuration) { this.standardizerConfiguration = configuration; }
}
