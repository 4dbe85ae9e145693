package beldetia.enumeration.supergraph;

import beldetia.struc.Molecule;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.interfaces.IPseudoAtom;

/** Plain stand-in for the toolkit's Markush supergraph: the Markush structure itself, R-group atoms as pseudo atoms. */
public class Supergraph extends Molecule {
    public Supergraph(Molecule markush) {
        super(markush.ac);
    }

    /** True when the molecule has R-group (pseudo) atoms. */
    public static boolean isMarkushMolecule(Molecule mol) {
        for (IAtom atom : mol.ac.atoms()) {
            if (atom instanceof IPseudoAtom) {
                return true;
            }
        }
        return false;
    }
}
