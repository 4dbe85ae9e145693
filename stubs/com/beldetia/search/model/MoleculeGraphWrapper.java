package com.beldetia.search.model;

import beldetia.struc.Molecule;

/** Stand-in for the toolkit's structure of one molecule. */
public class MoleculeGraphWrapper implements ChemicalStructure {
    private final Molecule mol;

    public MoleculeGraphWrapper(Molecule mol) {
        this.mol = mol;
    }

    public Molecule asMolecule() {
        return mol;
    }
}
