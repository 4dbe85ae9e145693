package beldetia.formats;

import beldetia.struc.Molecule;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.interfaces.IBond;

/** Stand-in for the toolkit's exporter: writes MRV, Marvin's XML document format, only. */
public class MolExporter {
    public static String exportToFormat(Molecule mol, String format) {
        if (!"mrv".equals(format)) {
            throw new IllegalArgumentException("Unsupported format: " + format);
        }
        final StringBuilder mrv = new StringBuilder("<cml><MDocument><MChemicalStruct><molecule molID=\"m1\"><atomArray>");
        for (IAtom atom : mol.ac.atoms()) {
            mrv.append("<atom id=\"a").append(atom.getIndex() + 1).append("\" elementType=\"").append(atom.getSymbol()).append('"');
            if (atom.getPoint2d() != null) {
                mrv.append(" x2=\"").append(atom.getPoint2d().x).append("\" y2=\"").append(atom.getPoint2d().y).append('"');
            }
            mrv.append("/>");
        }
        mrv.append("</atomArray><bondArray>");
        for (IBond bond : mol.ac.bonds()) {
            mrv.append("<bond id=\"b").append(bond.getIndex() + 1).append("\" atomRefs2=\"a").append(bond.getBegin().getIndex() + 1)
                    .append(" a").append(bond.getEnd().getIndex() + 1).append("\" order=\"")
                    .append(bond.isAromatic() ? "A" : String.valueOf(bond.getOrder().numeric())).append("\"/>");
        }
        return mrv.append("</bondArray></molecule></MChemicalStruct></MDocument></cml>\n").toString();
    }
}
