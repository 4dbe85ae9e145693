/*
 * Wraps each molecule read from a query input. The whole text decides how it is split, so a single
 * "M  END" anywhere makes every piece be cut at $$$$ rather than at line breaks.
 */
package beldetia.jchem.cartridge.servlets.search;

import beldetia.formats.MolFormatException;
import beldetia.jchem.base.persist.impl.InputData;
import beldetia.jchem.cartridge.adapters.MolSearchOptionsAdapter;
import beldetia.jchem.interop.MolChangerUtil;
import beldetia.struc.Molecule;

import java.util.ArrayList;
import java.util.List;

/** One molecule of a query input. */
public class QueryWithSource {
    private final Molecule queryMolecule;

    private QueryWithSource(Molecule queryMolecule) {
        this.queryMolecule = queryMolecule;
    }

    /**
     * Splits the query into its molecules, in source order: MDL records separated by $$$$, or else one
     * SMILES a line.
     */
    public static List<QueryWithSource> getQueriesWithSource(InputData query, boolean aromatize,
                                                             MolSearchOptionsAdapter searchOptions, int structureType) throws MolFormatException {
        final String text = query.toString();
        final List<QueryWithSource> queries = new ArrayList<>();
        // \R matches any line break, \r\n included. "CO\nC" yields CO and C, and the piece after a
        // final $$$$ is blank.
        for (String source : text.contains("M  END") ? text.split("\\$\\$\\$\\$\\R?") : text.split("\\R")) {
            if (!source.isBlank()) {
                // One unreadable piece throws MolFormatException, and no list is returned.
                queries.add(new QueryWithSource(MolChangerUtil.getChemicalStructure(new InputData(source), null, aromatize).asMolecule()));
            }
        }
        return queries;
    }

    public Molecule getQueryMolecule() {
        return queryMolecule;
    }
}
