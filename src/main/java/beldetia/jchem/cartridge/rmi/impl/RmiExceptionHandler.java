package beldetia.jchem.cartridge.rmi.impl;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RmiExceptionHandler {
    /**
     * Logs the error and throws it to the RMI caller: a RemoteException (such as
     * StructureFormatException or IllegalOptionException) as it is, anything else as a RemoteException.
     */
    public static void handleError(Logger logger, Throwable tbl) throws RemoteException {
        logger.log(Level.WARNING, tbl.toString(), tbl);
        if (tbl instanceof RemoteException) {
            throw (RemoteException) tbl;
        }
        throw new RemoteException(tbl.toString());
    }
}
