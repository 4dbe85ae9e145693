package beldetia.jchem.interop;

import beldetia.standardizer.Standardizer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the toolkit's object pools: standardizers pooled by configuration. */
public class Pools {
    private static final Map<String, Deque<Standardizer>> standardizers = new HashMap<>();

    public static synchronized Standardizer getCreateStandardizer(String configuration) {
        final Deque<Standardizer> pool = standardizers.get(configuration);
        return pool == null || pool.isEmpty() ? new Standardizer(configuration) : pool.pop();
    }

    public static synchronized void recycleStandardizer(String configuration, Standardizer standardizer) {
        standardizers.computeIfAbsent(configuration, c -> new ArrayDeque<>()).push(standardizer);
    }
}
