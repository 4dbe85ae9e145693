package beldetia.standardizer;

import beldetia.struc.Molecule;
import org.openscience.cdk.tools.manipulator.AtomContainerManipulator;

/** Stand-in for the toolkit's standardizer: runs the actions aromatize and removeexplicitH, separated by "..". */
public class Standardizer {
    public final String configuration;
    private final String[] actions;
    private final boolean keepExplicitH;

    public Standardizer(String configuration) {
        this(configuration, false);
    }

    public Standardizer(String configuration, boolean keepExplicitH) {
        this.configuration = configuration;
        this.keepExplicitH = keepExplicitH;
        actions = configuration.split("\\.\\.");
        for (String action : actions) {
            if (!action.equals("aromatize") && !action.equals("removeexplicitH")) {
                throw new IllegalArgumentException("Unknown standardizer action: " + action);
            }
        }
    }

    public void standardize(Molecule mol) {
        for (String action : actions) {
            if (action.equals("aromatize")) {
                mol.aromatize();
            } else if (!keepExplicitH) {
                AtomContainerManipulator.suppressHydrogens(mol.ac);
            }
        }
    }
}
