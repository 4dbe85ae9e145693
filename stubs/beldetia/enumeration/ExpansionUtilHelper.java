package beldetia.enumeration;

import beldetia.enumeration.supergraph.Supergraph;
import beldetia.struc.Molecule;

/** Stand-in for the toolkit's Markush expansion helpers. */
public class ExpansionUtilHelper {
    public static boolean isMarkushMolecule(Molecule mol) {
        return Supergraph.isMarkushMolecule(mol);
    }
}
