package beldetia.jchem.interop;

import beldetia.descriptors.MarkushDescriptor;
import beldetia.formats.MolFormatException;
import beldetia.jchem.base.persist.impl.InputData;
import beldetia.struc.Molecule;
import com.beldetia.search.model.ChemicalStructure;
import com.beldetia.search.model.MoleculeGraphWrapper;
import org.openscience.cdk.interfaces.IChemObjectBuilder;
import org.openscience.cdk.io.MDLV2000Reader;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smiles.SmilesParser;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/** Stand-in for the toolkit's structure conversions: reads structures with CDK, makes descriptors. */
public class MolChangerUtil {
    public static ChemicalStructure getChemicalStructure(InputData data, String flags, boolean aromatize) throws MolFormatException {
        final Molecule mol = read(data.getAsByteArray());
        if (aromatize) {
            mol.aromatize();
        }
        return new MoleculeGraphWrapper(mol);
    }

    /** MDL molfile text when it holds an "M  END" line, otherwise SMILES. */
    public static Molecule read(byte[] data) throws MolFormatException {
        final String text = new String(data, StandardCharsets.UTF_8);
        final IChemObjectBuilder builder = SilentChemObjectBuilder.getInstance();
        try {
            if (text.contains("M  END")) {
                try (MDLV2000Reader reader = new MDLV2000Reader(new StringReader(text))) {
                    return new Molecule(reader.read(builder.newAtomContainer()));
                }
            }
            return new Molecule(new SmilesParser(builder).parseSmiles(text.trim()));
        } catch (Exception e) {
            throw new MolFormatException(e);
        }
    }

    /** The only type is MarkushDescriptor: settings give its size in bits, the screen configuration its depth. */
    public static Object createMd(String type, String settings, String screenConfiguration) {
        if (!"MarkushDescriptor".equals(type)) {
            throw new IllegalArgumentException("Unknown descriptor type: " + type);
        }
        return new MarkushDescriptor(Integer.parseInt(settings.trim()), Integer.parseInt(screenConfiguration.trim()));
    }
}
