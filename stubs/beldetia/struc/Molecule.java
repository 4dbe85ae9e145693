package beldetia.struc;

import org.openscience.cdk.aromaticity.Aromaticity;
import org.openscience.cdk.aromaticity.ElectronDonation;
import org.openscience.cdk.interfaces.IAtomContainer;

/** Stand-in for the toolkit's molecule: wraps a CDK atom container. */
public class Molecule {
    public final IAtomContainer ac;

    public Molecule(IAtomContainer ac) {
        this.ac = ac;
    }

    public int getAtomCount() {
        return ac.getAtomCount();
    }

    public void aromatize() {
        Aromaticity.apply(ElectronDonation.daylight(), ac);
    }
}
