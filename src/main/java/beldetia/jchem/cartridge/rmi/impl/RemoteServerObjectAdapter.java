/*
 * Exports a wrapped Remote over RMI on construction and unexports it on dispose, using the port
 * from the jchem.server.port setting, 1099 by default.
 */
package beldetia.jchem.cartridge.rmi.impl;

import beldetia.jchem.cartridge.sharedorajcsrv.rmi.Disposable;
import beldetia.jchem.cartridge.util.JccConfig;

import java.io.IOException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoteServerObjectAdapter implements Disposable {
    private static final Logger logger = Logger.getLogger(RemoteServerObjectAdapter.class.getName());
    private Remote remote;

    public RemoteServerObjectAdapter(Remote remote) throws IOException {
        this.remote = remote;
        export(remote);
    }

    /**
     * The synchronized null check means repeated or concurrent calls unexport at most once; later
     * calls do nothing.
     */
    @Override
    public synchronized void dispose() {
        if (remote != null) {
            unexport(remote);
            remote = null;
        }
    }

    public static Remote export(Remote remote) throws IOException {
        final JccConfig jccConfig = JccConfig.getInstance();
        final int port = jccConfig.getInt("jchem.server.port", 1099);
        // An adapter instance is exported while holding its own monitor, the same lock that
        // dispose takes.
        if (remote instanceof RemoteServerObjectAdapter) {
            synchronized (remote) {
                return UnicastRemoteObject.exportObject(remote, port);
            }
        } else {
            return UnicastRemoteObject.exportObject(remote, port);
        }
    }

    public static void unexport(Remote remote) {
        try {
            // Force true unexports even while calls are in progress; an object that is not
            // exported is only logged at FINE.
            UnicastRemoteObject.unexportObject(remote, true);
        } catch (NoSuchObjectException e) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Remote is not currently exported, can't be disposed");
            }
        }
    }
}
