/*
 * Generic tautomer settings for a search: two flags for computing the query and target generic
 * tautomers, both false at first, and an equality mode name, null at first. The tests turn on
 * target generation with mode REGIONALIZED and expect "*c1ccccc1" to duplicate "*C1=CC=CC=C1".
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search;

import java.io.Serializable;

public class TautomerSearchParams implements Serializable {
    private boolean calcQueryGenericTautomer;
    private boolean calcTargetGenericTautomer;
    /** A TautomerTransformationMode name, or null for the default. */
    private String tautomerEqualityMode;

    public boolean isCalcQueryGenericTautomer() { return calcQueryGenericTautomer; }
    public void setCalcQueryGenericTautomer(boolean calc) { this.calcQueryGenericTautomer = calc; }
    public boolean isCalcTargetGenericTautomer() { return calcTargetGenericTautomer; }
    public void setCalcTargetGenericTautomer(boolean calc) { this.calcTargetGenericTautomer = calc; }
    public String getTautomerEqualityMode() { return tautomerEqualityMode; }
    public void setTautomerEqualityMode(String mode) { this.tautomerEqualityMode = mode; }
}
