/*
 * Remote interface bound as "MolSearch". search answers whether the params match, and matchCount
 * gives how many matches they produce.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi;

import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.MolSearchParams;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MolSearch extends Remote {
    boolean search(MolSearchParams molSearchInfo) throws RemoteException;

    int matchCount(MolSearchParams molSearchInfo) throws RemoteException;
}
