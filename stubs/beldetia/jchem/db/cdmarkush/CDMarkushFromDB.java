package beldetia.jchem.db.cdmarkush;

import beldetia.enumeration.supergraph.Supergraph;
import beldetia.struc.Molecule;

/** Stand-in for the toolkit's Markush structure read from the database. */
public class CDMarkushFromDB {
    private final Molecule markush;

    public CDMarkushFromDB(Molecule markush) {
        this.markush = markush;
    }

    public Molecule getMarkush() {
        return markush;
    }

    public Supergraph getSupergraph() {
        return new Supergraph(markush);
    }
}
