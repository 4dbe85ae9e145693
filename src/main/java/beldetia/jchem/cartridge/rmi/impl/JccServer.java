/*
 * Reads the port from the system property jchem.server.port, using 1099 when it is unset, creates
 * a registry on it and binds a MolSearchImpl there. A shutdown hook disposes the adapter wrapped
 * around that same object.
 */
package beldetia.jchem.cartridge.rmi.impl;

import beldetia.jchem.cartridge.util.JccConfig;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.logging.Logger;

/** Starts the server: MolSearch bound in an RMI registry on jchem.server.port. Stays up until stopped. */
public class JccServer {
    private static final Logger logger = Logger.getLogger(JccServer.class.getName());

    public static void main(String[] args) throws Exception {
        final int port = JccConfig.getInstance().getInt("jchem.server.port", 1099);
        final Registry registry = LocateRegistry.createRegistry(port);
        final MolSearchImpl molSearch = new MolSearchImpl();
        final RemoteServerObjectAdapter adapter = new RemoteServerObjectAdapter(molSearch);
        Runtime.getRuntime().addShutdownHook(new Thread(adapter::dispose));
        registry.rebind("MolSearch", molSearch);
        logger.info("MolSearch bound on port " + port);
        // Joining its own thread waits forever unless interrupted, so main never returns normally.
        Thread.currentThread().join();
    }
}
