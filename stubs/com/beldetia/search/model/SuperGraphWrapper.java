package com.beldetia.search.model;

import beldetia.enumeration.supergraph.Supergraph;

/** Stand-in for the toolkit's structure of a Markush supergraph. */
public class SuperGraphWrapper extends MoleculeGraphWrapper {
    public SuperGraphWrapper(Supergraph supergraph) {
        super(supergraph);
    }
}
