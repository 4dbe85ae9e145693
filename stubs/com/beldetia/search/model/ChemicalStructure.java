package com.beldetia.search.model;

import beldetia.struc.Molecule;

/** Stand-in for the toolkit's searchable structure. */
public interface ChemicalStructure {
    Molecule asMolecule();
}
