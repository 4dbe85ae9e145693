/*
 * Holds two static fingerprint helpers. checkFpProps fills defaults into the property array in
 * place and rejects bad values. calcDefaultDissimilarity reads query and target, optionally
 * standardizes them, fingerprints them with a CDK Fingerprinter and returns one minus their
 * Tanimoto coefficient. It uses fpProps entries 0 and 2 as given, so any -1 entries must already
 * have been replaced by checkFpProps.
 */
package beldetia.jchem.cartridge.rmi.impl;

import beldetia.jchem.base.persist.impl.InputData;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.IllegalOptionException;
import beldetia.jchem.interop.MolChangerUtil;
import beldetia.standardizer.Standardizer;
import beldetia.struc.Molecule;
import beldetia.util.standardizer.StandardizerUtil;
import org.openscience.cdk.fingerprint.Fingerprinter;

import java.util.Arrays;
import java.util.BitSet;

public class MiscellaniousImpl {
    /**
     * Fingerprint properties: length in bits, bits set per pattern, longest path in bonds. Each -1 gets
     * its default. The CDK path fingerprint sets one bit per pattern; a Markush target (structure
     * type 3) has no such fingerprint.
     */
    public static void checkFpProps(int[] fpProps, int structureType) throws IllegalOptionException {
        final int[] defaults = {Fingerprinter.DEFAULT_SIZE, 1, Fingerprinter.DEFAULT_SEARCH_DEPTH};
        for (int i = 0; i < defaults.length; i++) {
            if (fpProps[i] == -1) {
                fpProps[i] = defaults[i];
            }
        }
        // Example: {1024, 2, -1} gets the default depth, then fails because it sets 2 bits per
        // pattern.
        if (structureType == 3 || fpProps[0] < 1 || fpProps[1] != 1 || fpProps[2] < 1) {
            throw new IllegalOptionException("Invalid fingerprint properties " + Arrays.toString(fpProps)
                    + " for structure type " + structureType);
        }
    }

    /** The dissimilarity of the query and target fingerprints; the metric is tanimoto. */
    public static double calcDefaultDissimilarity(String metric, InputData target, boolean targetStandardize, byte[] targetFp,
                                                  InputData query, boolean queryStandardize, int[] fpProps,
                                                  String standardizerConfig, boolean queryAsQuery) throws Exception {
        if (!"tanimoto".equals(metric)) {
            throw new IllegalOptionException("Unknown dissimilarity metric: " + metric);
        }
        final Fingerprinter fingerprinter = new Fingerprinter(fpProps[0], fpProps[2]);
        // A null configuration falls back to aromatize..removeexplicitH, and the query
        // standardizer is derived from it too.
        final Standardizer standardizer = new Standardizer(standardizerConfig == null ? "aromatize..removeexplicitH" : standardizerConfig);
        final Standardizer queryStandardizer = queryAsQuery ? StandardizerUtil.createQueryStandardizer(standardizer) : standardizer;
        final BitSet queryBits = fingerprint(fingerprinter, query, queryStandardize ? queryStandardizer : null);
        // A stored fingerprint skips reading the target and ignores targetStandardize.
        // BitSet.valueOf reads the little-endian layout that BitSet.toByteArray writes.
        final BitSet targetBits = targetFp != null ? BitSet.valueOf(targetFp)
                : fingerprint(fingerprinter, target, targetStandardize ? standardizer : null);
        // The clone keeps the intersection separate while queryBits becomes the union in place.
        // Query {1,2,3} and target {2,3,4} give 1 - 2/4 = 0.5. Two empty sets give 0/0, which is
        // NaN.
        final BitSet common = (BitSet) queryBits.clone();
        common.and(targetBits);
        queryBits.or(targetBits);
        return 1 - (double) common.cardinality() / queryBits.cardinality();
    }

    /** Unstandardized structures are aromatized as they are read. */
    private static BitSet fingerprint(Fingerprinter fingerprinter, InputData data, Standardizer standardizer) throws Exception {
        // The structure is aromatized on read only when no standardizer runs afterwards.
        final Molecule mol = MolChangerUtil.getChemicalStructure(data, null, standardizer == null).asMolecule();
        if (standardizer != null) {
            standardizer.standardize(mol);
        }
        return fingerprinter.getBitFingerprint(mol.ac).asBitSet();
    }
}
