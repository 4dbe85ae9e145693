package beldetia.descriptors;

import beldetia.sss.screen.MarkushScreenOptions;
import beldetia.struc.Molecule;
import org.openscience.cdk.exception.CDKException;
import org.openscience.cdk.fingerprint.Fingerprinter;

import java.util.BitSet;

/** Stand-in for the toolkit's Markush descriptor: a CDK path fingerprint of the given size and depth. */
public class MarkushDescriptor {
    private final Fingerprinter fingerprinter;
    private BitSet bits;

    public MarkushDescriptor(int size, int depth) {
        fingerprinter = new Fingerprinter(size, depth);
    }

    /** Aromatizes the query first, as the stored target fingerprint is made. */
    public void generateQueryDescriptor(Molecule query, MarkushScreenOptions options) throws CDKException {
        query.aromatize();
        bits = fingerprinter.getBitFingerprint(query.ac).asBitSet();
    }

    /** The stored fingerprint, as BitSet.toByteArray gives it. */
    public void fromData(byte[] data) {
        bits = BitSet.valueOf(data);
    }

    /** True when every bit of this query descriptor is set in the target. */
    public boolean acceptTarget(MarkushDescriptor target) {
        final BitSet missing = (BitSet) bits.clone();
        missing.andNot(target.bits);
        return missing.isEmpty();
    }
}
