/*
 * A RemoteException for structure text that can't be read, carrying the read error as its cause.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi;

import java.rmi.RemoteException;

public class StructureFormatException extends RemoteException {
    public StructureFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
