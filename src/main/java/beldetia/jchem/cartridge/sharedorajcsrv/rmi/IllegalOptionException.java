/*
 * A RemoteException for rejected options. An RMI client gets it as the cause of a ServerException.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi;

import java.rmi.RemoteException;

public class IllegalOptionException extends RemoteException {
    public IllegalOptionException(String message) {
        super(message);
    }
}
