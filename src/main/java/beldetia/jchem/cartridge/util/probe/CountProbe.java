package beldetia.jchem.cartridge.util.probe;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Counts events and logs the count. Active when the system property owner.name (such as
 * beldetia.jchem.cartridge.rmi.impl.MolSearchImpl.screen.count) is true, or when the owner's logger is at FINE.
 */
public class CountProbe {
    private final Logger logger;
    private final String name;
    private final AtomicLong count = new AtomicLong();

    public CountProbe(Class<?> owner, String name) {
        this.logger = Logger.getLogger(owner.getName());
        this.name = owner.getName() + "." + name;
    }

    public boolean isActive() {
        return Boolean.getBoolean(name) || logger.isLoggable(Level.FINE);
    }

    public void count() {
        logger.info(name + ": " + count.incrementAndGet());
    }
}
