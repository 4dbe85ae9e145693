package beldetia.enumeration.supergraph;

import beldetia.struc.Molecule;

/** Plain stand-in for the toolkit's Markush aromatization: CDK aromaticity of the structure as it is. */
public class MarkushAromata {
    public void aromatize(Molecule mol) {
        mol.aromatize();
    }
}
