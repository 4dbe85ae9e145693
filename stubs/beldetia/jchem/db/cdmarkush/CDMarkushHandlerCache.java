package beldetia.jchem.db.cdmarkush;

import beldetia.formats.MolFormatException;
import beldetia.jchem.interop.MolChangerUtil;

/**
 * Plain stand-in for the toolkit's cache of Markush handlers: it caches nothing and reads the stored
 * Markush structure, SMILES or molfile text with R-group atoms as pseudo atoms, anew each time.
 */
public class CDMarkushHandlerCache {
    public enum ThreadSafety { SYNCHRONIZED }

    public enum CacheBehavior { CACHEFIRST }

    public CDMarkushHandlerCache(ThreadSafety threadSafety, CacheBehavior cacheBehavior) {
    }

    public CDMarkushFromDB parseWithCompatibleHandler(byte[] data) throws MolFormatException {
        return new CDMarkushFromDB(MolChangerUtil.read(data));
    }
}
