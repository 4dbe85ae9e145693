/*
 * Looks up the remote reference once for the whole class, after the server thread is up, and all
 * tests share it. params builds a bare request. serverError unwraps the ServerException, so
 * assertions check the type the server itself raised, such as IllegalOptionException.
 */
package beldetia.jchem.cartridge.rmi.impl;

import beldetia.jchem.base.persist.impl.InputData;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.IllegalOptionException;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.MolSearch;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.StructureFormatException;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.MdMetaData;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.MolSearchParams;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.ScreenParams;
import beldetia.jchem.interop.MolChangerUtil;
import beldetia.struc.Molecule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.openscience.cdk.fingerprint.Fingerprinter;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.ServerException;
import java.rmi.registry.LocateRegistry;

import static org.junit.Assert.*;

/** Each remote call through a JccServer started on a free port, called as an RMI client on localhost. */
public class MolSearchImplTest {
    /**
     * A V2000 molfile whose counts line gives 2 atoms and 1 bond: a carbon and an oxygen joined by
     * a single bond.
     */
    private static final String METHANOL_MOLFILE = "\n  test\n\n  2  1  0  0  0  0  0  0  0  0999 V2000\n"
            + "    0.0000    0.0000    0.0000 C   0  0\n    1.2990    0.7500    0.0000 O   0  0\n  1  2  1  0\nM  END\n";
    private static MolSearch molSearch;

    @BeforeClass
    public static void startServer() throws Exception {
        final int port;
        // Port 0 lets the OS choose a free port. Closing the socket at once leaves that port free
        // for the registry.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // This must be set before main runs, since JccServer reads it through Integer.getInteger
        // at startup.
        System.setProperty("jchem.server.port", String.valueOf(port));
        final Thread server = new Thread(() -> {
            try {
                JccServer.main(new String[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A daemon thread, so the never-ending server doesn't keep the test JVM alive.
        server.setDaemon(true);
        server.start();
        // The registry comes up on the other thread, so lookup is retried every 100 ms. The 101st
        // failure, after about 10 seconds, is rethrown.
        for (int tries = 0; molSearch == null; tries++) {
            try {
                molSearch = (MolSearch) LocateRegistry.getRegistry("localhost", port).lookup("MolSearch");
            } catch (Exception e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    static MolSearchParams params(String searchType, String options, String query, String target) {
        final MolSearchParams params = new MolSearchParams();
        params.setSearchType(searchType);
        params.setOptions(options);
        params.setQuery(new InputData(query));
        params.setTarget(new InputData(target));
        return params;
    }

    /** RMI hands a RemoteException that the server throws to the caller inside a ServerException. */
    static Throwable serverError(ThrowingRunnable call) {
        // assertThrows returns the thrown ServerException, and its cause is the exception the
        // server threw.
        return assertThrows(ServerException.class, call).getCause();
    }

    @Test
    public void substructureAndSuperstructureSearch() throws Exception {
        // Here the type is given by its SearchConstants name, and on the next line by the search
        // option. Both routes are expected to work.
        assertTrue(molSearch.search(params("SUBSTRUCTURE", null, "CO", METHANOL_MOLFILE)));
        assertFalse(molSearch.search(params(null, "search:sub", "CN", "Oc1ccccc1")));
        assertTrue(molSearch.search(params(null, "search:super", "Oc1ccccc1", "C1=CC=CC=C1")));
        assertFalse(molSearch.search(params("SUPERSTRUCTURE", null, "c1ccccc1", "Oc1ccccc1")));
        // 9 is outside the 0 to 3 range that MolSearchOptionsAdapter accepts. The expected type is
        // IllegalOptionException, not the adapter's IllegalArgumentException.
        assertTrue(serverError(() -> molSearch.search(params(null, "search:sub stereoModel:9", "C", "C"))) instanceof IllegalOptionException);
        assertTrue(serverError(() -> molSearch.search(params(null, "tdf:true", "C", "C"))) instanceof IllegalOptionException);
    }

    @Test
    public void matchCountSumsOverQueryMolecules() throws Exception {
        // 4 fits two hits per query line: CO matches ethylene glycol's two C-O bonds, and C
        // matches its two carbons.
        assertEquals(4, molSearch.matchCount(params(null, null, "CO\nC", "OCCO")));
        // A null target is expected to give a count of 0 rather than an error.
        assertEquals(0, molSearch.matchCount(params(null, null, "CO", null)));
    }

    @Test
    public void unreadableStructuresAreReported() {
        // "C1CC(" leaves a ring and a branch open. The message prefix tells which side failed to
        // read.
        final Throwable query = serverError(() -> molSearch.search(params(null, "search:sub", "C1CC(", "CCO")));
        assertTrue(query instanceof StructureFormatException && query.getMessage().startsWith("Invalid query"));
        final Throwable target = serverError(() -> molSearch.search(params(null, "search:sub", "CO", "C1CC(")));
        assertTrue(target instanceof StructureFormatException && target.getMessage().startsWith("Invalid target"));
    }

    @Test
    public void similaritySearch() throws Exception {
        // o-Cresol against 2-ethylphenol is expected to pass threshold 0.3, and 1-octanol against
        // pyridine is not.
        assertTrue(molSearch.search(params("SIMILARITY", "dissimilarityThreshold:0.3", "Oc1ccccc1C", "OC1=CC=CC=C1CC")));
        assertFalse(molSearch.search(params(null, "search:fp dissimilarityThreshold:0.3", "CCCCCCCCO", "c1ccncc1")));
        final MolSearchParams badProps = params(null, "search:fp", "CCO", "CCO");
        // 2 bits per pattern breaks checkFpProps's rule of exactly 1. The -1 only gets the default
        // depth.
        badProps.setFingerPrintProps(new int[]{1024, 2, -1});
        assertTrue(serverError(() -> molSearch.search(badProps)) instanceof IllegalOptionException);
    }

    @Test
    public void standardizedDuplicateSearch() throws Exception {
        final MolSearchParams explicitH = params("DUPLICATE", null, "CCO", "[H]OC([H])([H])C");
        assertFalse(molSearch.search(explicitH));
        // The same request is changed and sent again, and each RMI call serializes its current
        // state.
        explicitH.getStandardizationInfo().setTargetStandardizationNeeded(true);
        assertTrue(molSearch.search(explicitH));
        explicitH.getStandardizationInfo().setStandardizerConfiguration("aromatize..neutralize");
        assertNotNull(serverError(() -> molSearch.search(explicitH)));
        assertFalse(molSearch.search(params(null, "search:dup", "CCO", "CCOC")));
    }

    @Test
    public void genericTautomerDuplicateSearch() throws Exception {
        final MolSearchParams params = params(null, "search:dup tautomerSearch:1", "*c1ccccc1", "*C1=CC=CC=C1");
        params.getTautomerGenInfo().setCalcTargetGenericTautomer(true);
        params.getTautomerGenInfo().setTautomerEqualityMode("REGIONALIZED");
        assertTrue(molSearch.search(params));
    }

    @Test
    public void markushTargetScreenedAndSearched() throws Exception {
        // A target with a * atom, sent below as structure type 3.
        final String markush = "*C1=CC=CC=C1CO";
        final MolSearchParams params = params(null, "search:sub", "c1ccccc1CO", markush);
        params.setStructureType(3);
        final ScreenParams.MdScreenInfo mdScreenInfo = new ScreenParams.MdScreenInfo();
        mdScreenInfo.setMdmeta(new MdMetaData());
        mdScreenInfo.getMdmeta().type = "MarkushDescriptor";
        mdScreenInfo.getMdmeta().settings = "1024";
        mdScreenInfo.setScreenConfiguration("7");
        params.setScreenInfo(new ScreenParams());
        params.getScreenInfo().setMdScreenInfo(mdScreenInfo);
        // An empty stored fingerprint is expected to give no match.
        params.getScreenInfo().setTargetFp(new byte[0]);
        assertFalse(molSearch.search(params));
        // The stored fingerprint comes from the same target, read and aromatized, and is saved as
        // BitSet.toByteArray bytes.
        final Molecule markushMolecule = MolChangerUtil.read(markush.getBytes());
        markushMolecule.aromatize();
        params.getScreenInfo().setTargetFp(new Fingerprinter(1024, 7).getBitFingerprint(markushMolecule.ac).asBitSet().toByteArray());
        assertTrue(molSearch.search(params));
        assertEquals(1, molSearch.matchCount(params));
        // An unknown descriptor type is expected to make the call fail.
        mdScreenInfo.getMdmeta().type = "PathFingerprint";
        assertNotNull(serverError(() -> molSearch.search(params)));
    }

    @Test
    public void queryDumpInMrv() throws Exception {
        // The expected file name is the prefix, an underscore, the index and .mrv, relative to the
        // working directory.
        MolSearchImpl.printMol(0, "target/inq", MolChangerUtil.read("CO".getBytes()));
        final String mrv = Files.readString(Path.of("target/inq_0.mrv"));
        // Atom ids and bond atom references count from 1, as in a1, a2 and b1.
        assertTrue(mrv.contains("<atom id=\"a2\" elementType=\"O\"/>"));
        assertTrue(mrv.contains("<bond id=\"b1\" atomRefs2=\"a1 a2\" order=\"1\"/>"));
    }
}
