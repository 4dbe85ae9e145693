/*
 * Answers RMI requests that ask whether a stored target structure matches a query, or how many
 * times it matches. search builds search options from the request, parses the query into one or
 * more molecules and the target into a ChemicalStructure, then screens each query and runs a full
 * match only for those that pass; matchCount skips screening and sums counts over the queries. For
 * each match a standardizer is borrowed from Pools and handed back in a finally block. One options
 * object serves every query of a request, and createMolSearch changes it along the way. Markush
 * targets are parsed through a static handler cache shared by all calls.
 */
package beldetia.jchem.cartridge.rmi.impl;

import beldetia.descriptors.MarkushDescriptor;
import beldetia.enumeration.ExpansionUtilHelper;
import beldetia.enumeration.supergraph.MarkushAromata;
import beldetia.enumeration.supergraph.Supergraph;
import beldetia.formats.MolExporter;
import beldetia.formats.MolFormatException;
import beldetia.jchem.base.persist.impl.InputData;
import beldetia.jchem.cartridge.adapters.MolSearchOptionsAdapter;
import beldetia.jchem.cartridge.servlets.search.QueryWithSource;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.IllegalOptionException;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.MolSearch;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.StructureFormatException;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.MdMetaData;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.MolSearchParams;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.ScreenParams;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.SearchStandardizationParams;
import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search.TautomerSearchParams;
import beldetia.jchem.cartridge.util.probe.CountProbe;
import beldetia.jchem.db.cdmarkush.CDMarkushFromDB;
import beldetia.jchem.db.cdmarkush.CDMarkushHandlerCache;
import beldetia.jchem.interop.MolChangerUtil;
import beldetia.jchem.interop.Pools;
import beldetia.sss.SearchConstants;
import beldetia.sss.SearchTypeUtils;
import beldetia.sss.screen.DefaultMarkushScreenOptions;
import beldetia.sss.screen.MarkushScreenOptions;
import beldetia.sss.search.DataSgroupComparator;
import beldetia.sss.search.MolSearchOptions;
import beldetia.sss.search.SearchException;
import beldetia.sss.search.SearchOptions;
import beldetia.sss.search.options.TautomerTransformationMode;
import beldetia.standardizer.Standardizer;
import beldetia.struc.Molecule;
import beldetia.util.standardizer.StandardizerUtil;

import com.beldetia.search.model.ChemicalStructure;
import com.beldetia.search.model.MoleculeGraphWrapper;
import com.beldetia.search.model.SuperGraphWrapper;
import com.google.common.collect.Lists;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MolSearchImpl implements MolSearch {
    private static final Logger logger = Logger.getLogger(MolSearchImpl.class.getName());
    /**
     * Counts the queries that pass screen in search, and only while the probe is active.
     */
    private static final CountProbe screenCountProbe = new CountProbe(MolSearchImpl.class, "screen.count");
    /**
     * Static and shared by every call and thread, hence the synchronized thread-safety mode;
     * targetStringToMol parses raw Markush target bytes through it.
     */
    private static CDMarkushHandlerCache markushHandlerCache = new CDMarkushHandlerCache(CDMarkushHandlerCache.ThreadSafety.SYNCHRONIZED, CDMarkushHandlerCache.CacheBehavior.CACHEFIRST);
    private static int counter = 0;

    protected MolSearchImpl() throws RemoteException {
    }

    /**
     * Returns true as soon as one query passes screen and, unless the search type is similarity,
     * also gives a positive match; for similarity search the screen result alone decides. A
     * missing target gives false. Parse failures become StructureFormatException, and every
     * throwable, those included, goes to RmiExceptionHandler, with false returned if that call
     * returns.
     */
    public boolean search(MolSearchParams molSearchInfo) throws RemoteException {
        try {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer(molSearchInfo.toString());
            }
            // Declared outside the inner try so the MolFormatException handler can tell which
            // parse failed: a list that is still null means the query could not be read.
            List<Molecule> queryMolecules = null;
            ChemicalStructure targetMolecule = null;
            try {
                final MolSearchOptionsAdapter opt = createSearchOptions(molSearchInfo);
                queryMolecules = queryToMol(molSearchInfo, opt);
                targetMolecule = targetStringToMol(molSearchInfo, opt);
                if (targetMolecule == null) {
                    return false;
                }
                // The loop stops at the first query that matches, so later queries are neither
                // screened nor matched.
                for (Molecule queryMolecule : queryMolecules) {
                    if (screen(molSearchInfo, queryMolecule, opt)) {
                        if (screenCountProbe.isActive()) {
                            screenCountProbe.count();
                        }
                        if (opt.getSearchType() == SearchConstants.SIMILARITY) {
                            // do not match when doing a fingerprint search
                            return true;
                        }
                        if (match(molSearchInfo, opt, queryMolecule, targetMolecule, false) > 0) {
                            return true;
                        }
                    }
                }
                return false;
            } catch (MolFormatException mfe) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, mfe.getMessage(), mfe);
                }
                if (queryMolecules == null) {
                    throw new StructureFormatException("Invalid query", mfe);
                } else {
                    throw new StructureFormatException("Invalid target", mfe);
                }
            }
        } catch (Throwable tbl) {
            RmiExceptionHandler.handleError(logger, tbl);
            return false;
        }
    }

    /**
     * A null search type means the options string carries the search type itself; otherwise the
     * type name is turned into its SearchConstants value and the options string is applied on top.
     * Only IllegalArgumentException from the adapter becomes IllegalOptionException; the
     * RuntimeException thrown by convertSearchType for an unknown name passes through unchanged.
     */
    private MolSearchOptionsAdapter createSearchOptions(final MolSearchParams molSearchInfo) throws IllegalOptionException {
        final String searchType = molSearchInfo.getSearchType();
        final String options = molSearchInfo.getOptions();
        try {
            final MolSearchOptionsAdapter opt;
            // If searchType == null then search options string should contain search type
            // else search options string should not contain search type (like search:fp).
            if (searchType == null) {
                opt = new MolSearchOptionsAdapter(options);
            } else {
                int jcbSearchType = convertSearchType(searchType);
                opt = new MolSearchOptionsAdapter(jcbSearchType);
                opt.setOptions(options);
            }
            return opt;
        } catch (IllegalArgumentException iae) {
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, iae.getMessage(), iae);
            }
            throw new IllegalOptionException("Invalid search option: " + iae.getMessage());
        }
    }

    /**
     * Reads the public static field of SearchConstants whose name equals searchType, so
     * "SUBSTRUCTURE" yields the value of SearchConstants.SUBSTRUCTURE; the name must match
     * exactly, case included. A missing field, or one that cannot be read as an int, is wrapped in
     * RuntimeException.
     */
    private int convertSearchType(String searchType) {
        try {
            return SearchConstants.class.getField(searchType).getInt(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts from substructure search before the options string is applied, skips screening and sums the
     * counts over all query molecules. A missing target gives 0, as does a handler that returns.
     */
    public int matchCount(MolSearchParams molSearchInfo) throws RemoteException {
        try {
            MolSearchOptionsAdapter opt = new MolSearchOptionsAdapter(SearchConstants.SUBSTRUCTURE);
            opt.setOptions(molSearchInfo.getOptions());

            List<Molecule> queryMolecules = queryToMol(molSearchInfo, opt);

            final ChemicalStructure targetMolecule = targetStringToMol(molSearchInfo, opt);
            if (targetMolecule == null) {
                return 0;
            }

            // Counts add up across queries, so two queries matching 2 and 3 times give 5.
            int match = 0;
            for (Molecule queryMolecule : queryMolecules) {
                match += match(molSearchInfo, opt, queryMolecule, targetMolecule, true);
            }
            return match;
        } catch (Throwable tbl) {
            RmiExceptionHandler.handleError(logger, tbl);
            return 0;
        }
    }

    /**
     * Builds a fresh MolSearch for one query and runs it against the target, giving 1 or 0 for a
     * plain match or the match count when reportMatchCount is set. The same standardizer serves
     * the query side and the target side, each only when its flag asks for it; createMolSearch may
     * derive a query-specific standardizer from it. It goes back to Pools in the finally block
     * even when the search throws.
     */
    private int match(MolSearchParams molSearchInfo, MolSearchOptionsAdapter searchOptions, Molecule queryMolecule,
                      ChemicalStructure targetMolecule, boolean reportMatchCount) throws Exception {
        final SearchStandardizationParams standardizationInfo = molSearchInfo.getStandardizationInfo();
        final Standardizer standardizer = createStandardizer(molSearchInfo.getStructureType(), standardizationInfo);

        try {
            beldetia.sss.search.MolSearch molSearch = createMolSearch(molSearchInfo.getStructureType(),
                    queryMolecule,
                    standardizationInfo.isQueryStandardizationNeeded() ? standardizer : null,
                    searchOptions,
                    molSearchInfo.isAbsoluteStereo(),
                    molSearchInfo.getTautomerGenInfo());

            return search(molSearchInfo.getStructureType(), molSearch,
                    reportMatchCount, targetMolecule,
                    standardizationInfo.isTargetStandardizationNeeded() ? standardizer : null,
                    molSearchInfo.getTautomerGenInfo());

        } finally {
            if (standardizer != null) {
                Pools.recycleStandardizer(standardizer.configuration, standardizer);
            }
        }
    }

    /**
     * Returns null when neither side needs standardization, and match relies on that to skip
     * recycling. Otherwise the request's configuration is used, or, when that is null, "aromatize"
     * for structure type 4 and "aromatize..removeexplicitH" for every other type.
     */
    private Standardizer createStandardizer(int structureType, SearchStandardizationParams standardizationInfo) throws Exception {
        String stdrConfig = standardizationInfo.getStandardizerConfiguration();
        Standardizer standardizer = null;
        if (standardizationInfo.isQueryStandardizationNeeded() || standardizationInfo.isTargetStandardizationNeeded()) {
            if (stdrConfig == null) {
                if (structureType == 4) {
                    stdrConfig = "aromatize";
                } else {
                    stdrConfig = "aromatize..removeexplicitH";
                }
            }
            standardizer = Pools.getCreateStandardizer(stdrConfig);
        }
        return standardizer;
    }

    private boolean isGenTautCalcNeededYet(boolean calcGenericTautomer, MolSearchOptionsAdapter searchOptions) {
        if (calcGenericTautomer) {
            return true;
        }
        if (searchOptions.isTdf()) {
            return true;
        }
        // check whether current search type supports generic tautomer search:
        if (searchOptions.getSearchType() == SearchConstants.DUPLICATE) {
            if (searchOptions.getTautomerSearch() == 1 ||
                    searchOptions.getTautomerSearch() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a missing or null-valued target, which search and matchCount turn into no
     * match. A target that needs standardization, or any structure type other than 3, goes through
     * MolChangerUtil, whose last argument is false exactly when standardization will follow. Only
     * type 3 without target standardization is read as raw Markush bytes. Format and argument
     * errors are logged at SEVERE together with the target and rethrown, so search can report an
     * invalid target.
     */
    private ChemicalStructure targetStringToMol(MolSearchParams molSearchInfo, final MolSearchOptionsAdapter searchOptions) throws Exception {
        final InputData target = molSearchInfo.getTarget();
        if (target != null && !target.isNull()) {
            final int structureType = molSearchInfo.getStructureType();
            final boolean targetStdrNeeded = molSearchInfo.getStandardizationInfo().isTargetStandardizationNeeded();
            final String flags = molSearchInfo.getTargetFlags();
            try {
                if (targetStdrNeeded || structureType != 3) {
                    return MolChangerUtil.getChemicalStructure(target, flags, !targetStdrNeeded);
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("About to read markush data of " + target.getAsByteArray().length + " bytes length...");
                }

                CDMarkushFromDB cdMarkushFromDB = markushHandlerCache.parseWithCompatibleHandler(target.getAsByteArray());
                // duplicate search uses the Markush structure itself, other searches its supergraph
                if (isDuplicateSearch(searchOptions)) {
                    return new MoleculeGraphWrapper(cdMarkushFromDB.getMarkush());
                } else {
                    return new SuperGraphWrapper(cdMarkushFromDB.getSupergraph());
                }
            } catch (MolFormatException ex) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "Offending structure: '" + target + "'", ex);
                }
                throw ex;
            } catch (IllegalArgumentException ex) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "Offending structure: '" + target + "'", ex);
                }
                throw ex;
            }
        }
        return null;
    }

    /**
     * Configures and returns an sss MolSearch for one query. It changes both the query molecule
     * and the passed options object, so these changes carry over to later queries of the same
     * request.
     */
    private beldetia.sss.search.MolSearch createMolSearch(final int targetType, final Molecule queryMolecule,
                                                          Standardizer standardizer,
                                                          final MolSearchOptionsAdapter molSearchOptions,
                                                          final boolean absStereo,
                                                          final TautomerSearchParams tautomerSearchParams) throws Exception {

        final boolean isDuplicateSearch = isDuplicateSearch(molSearchOptions);
        // An empty query is never treated as Markush, so isMarkushMolecule is only asked about
        // molecules with atoms.
        final boolean isMarkushQuery = queryMolecule.getAtomCount() != 0 && Supergraph.isMarkushMolecule(queryMolecule);

        // A Markush query in duplicate search is aromatized in place and keeps the given
        // standardizer. Any non-duplicate search swaps the standardizer for a query standardizer
        // built from it, and a non-Markush duplicate search keeps it as given.
        if (isMarkushQuery && isDuplicateSearch) {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("markush aromatization");
            }
            MarkushAromata ma = new MarkushAromata();
            ma.aromatize(queryMolecule);
        } else {
            if (standardizer != null && !isDuplicateSearch) {
                standardizer = StandardizerUtil.createQueryStandardizer(standardizer);
            }
        }

        if (logger.isLoggable(Level.FINEST)) {
            printMol(counter, "inq", queryMolecule);
        }

        // Structure type 3 is the type that targetStringToMol and screen handle as Markush, so
        // Markush matching is switched on for it.
        final boolean markushTarget = (targetType == 3);
        if (markushTarget) {
            molSearchOptions.setMarkushEnabled(true);
        }

        // Tautomer search mode 2 becomes 1 when the request asks for the query's generic tautomer
        // to be calculated; other modes stay as set.
        if (molSearchOptions.getTautomerSearch() == 2 &&
                tautomerSearchParams.isCalcQueryGenericTautomer()) {
            molSearchOptions.setTautomerSearch(1);
        }

        // The requested equality mode applies only to equality search types. In every other case,
        // including a missing mode, the default is set.
        if (SearchTypeUtils.INSTANCE.isEqualitySearch(molSearchOptions.getSearchType()) && tautomerSearchParams.getTautomerEqualityMode() != null) {
            molSearchOptions.setTautomerEqualityMode(TautomerTransformationMode.getType(tautomerSearchParams.getTautomerEqualityMode()));
        } else {
            molSearchOptions.setTautomerEqualityMode(TautomerTransformationMode.getDefault());
        }

        setStereoModel(molSearchOptions, targetType);

        beldetia.sss.search.MolSearch msearch = new beldetia.sss.search.MolSearch();

        // The single absStereo flag sets absolute stereo for both query and target.
        molSearchOptions.setQueryAbsoluteStereo(absStereo);
        molSearchOptions.setTargetAbsoluteStereo(absStereo);

        msearch.setSearchOptions(molSearchOptions);
        msearch.setQuery(queryMolecule);
        msearch.setStandardizer(standardizer);

        return msearch;
    }

    /**
     * Resolves only stereo model 3 and leaves any other value as set. Target type 3 gives 0;
     * otherwise substructure and superstructure search give 1, target type 4 gives 0, and the
     * rest give 2. For example, model 3 with substructure search and target type 1 becomes 1.
     */
    private void setStereoModel(MolSearchOptions searchOptions, final int targetType) {
        int model = searchOptions.getStereoModel();
        int searchType = searchOptions.getSearchType();

        // the stereo model is only resolved here when the options leave it open (model 3)
        if (model == 3) {
            if (targetType == 3) {
                searchOptions.setStereoModel(0);
            } else {
                if (searchType != SearchConstants.SUBSTRUCTURE &&
                        searchType != SearchConstants.SUPERSTRUCTURE) {
                    if (targetType == 4) {
                        searchOptions.setStereoModel(0);
                    } else {
                        searchOptions.setStereoModel(2);
                    }
                } else {
                    searchOptions.setStereoModel(1);
                }
            }
        }
    }

    /**
     * Sets the target on the prepared MolSearch and returns its match count when isMatchCount is
     * set, otherwise 1 on a match and 0 if there is none. Target standardization, when a
     * standardizer is given, runs before the target is set.
     */
    private int search(final int structureType,
                       final beldetia.sss.search.MolSearch molSearch,
                       final boolean isMatchCount,
                       final ChemicalStructure targetMol,
                       final Standardizer standardizer,
                       final TautomerSearchParams tautomerGenInfo) throws Exception {
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("isMatching: target=" + targetMol + ", calcTargetGenericTautomer=" + tautomerGenInfo.isCalcTargetGenericTautomer());
        }
        final boolean isDuplicateSearch = isDuplicateSearch(molSearch.getSearchOptions());
        // Only duplicate searches that calculate the target's generic tautomer tell the search
        // whether the original target may be Markush. For equality modes compatible with
        // regionalized matching, they also add a data S-group comparator to the options and set
        // them back.
        if (isDuplicateSearch && tautomerGenInfo.isCalcTargetGenericTautomer()) {
            molSearch.setOrigTargetMayBeMarkush(ExpansionUtilHelper.isMarkushMolecule(targetMol.asMolecule()));
            TautomerTransformationMode tautomerEqualityMode = molSearch.getSearchOptions().getTautomerEqualityMode();
            if (tautomerEqualityMode.isRegionalizedMatchingCompatible()) {
                MolSearchOptions mso = molSearch.getSearchOptions();
                mso.addUserComparator(new DataSgroupComparator(2, "BEC"));
                molSearch.setSearchOptions(mso);
            }
        }
        if (standardizer != null) {
            standardizer.standardize(targetMol.asMolecule());
        }
        molSearch.setTarget(targetMol.asMolecule());

        try {
            if (isMatchCount) {
                final int matchCount = calcMatchCount(molSearch);
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("returning matchCount=" + matchCount);
                }
                return matchCount;
            } else {
                if (molSearch.isMatching()) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer("returning isMatching=1");
                    }
                    return 1;
                }
            }

        } catch (SearchException ex) {
            throw ex;
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("returning matchCount=0");
        }
        // Reached only when a plain match fails, since the count path always returns above.
        return 0;
    }

    /**
     * Decides whether a query goes on to a full match: true lets search match it, false skips it.
     * Duplicate search, requests without screen data and structure types other than 3 always pass;
     * similarity search is decided entirely here.
     */
    private boolean screen(MolSearchParams molSearchInfo, Molecule queryMolecule, MolSearchOptionsAdapter searchOptions) throws Exception {
        // duplicate search is not screened
        if (searchOptions.getSearchType() == SearchConstants.DUPLICATE) {
            return true;
        }

        // do dissimilarity calculation
        if (searchOptions.getSearchType() == SearchConstants.SIMILARITY) {
            // When the request gives no fingerprint properties, three -1 entries are used, and
            // they are then checked against the structure type.
            int[] fpProps = molSearchInfo.getFingerPrintProps();
            if (fpProps == null) {
                fpProps = new int[]{-1, -1, -1};
            }
            MiscellaniousImpl.checkFpProps(fpProps, molSearchInfo.getStructureType());
            // The dissimilarity is computed from the request's raw query input, not from
            // queryMolecule, so it is the same for every query molecule of a request.
            final double dissimilarity = MiscellaniousImpl.calcDefaultDissimilarity(searchOptions.getDisSimilarityMetric(),
                    molSearchInfo.getTarget(),
                    molSearchInfo.getStandardizationInfo().isTargetStandardizationNeeded(),
                    null,
                    molSearchInfo.getQuery(),
                    molSearchInfo.getStandardizationInfo().isQueryStandardizationNeeded(),
                    fpProps,
                    molSearchInfo.getStandardizationInfo().getStandardizerConfiguration(),
                    true);
            final double similarity = 1 - dissimilarity;
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("similarity " + similarity);
                logger.finer("threshold " + searchOptions.getDisSimilarityThreshold());
            }
            // Accepts when similarity reaches one minus the threshold, that is when dissimilarity
            // is at most the threshold. With threshold 0.3, dissimilarity 0.2 gives similarity
            // 0.8, which meets 0.7, so the query passes; dissimilarity 0.4 gives 0.6 and fails.
            return similarity >= (1.0F - searchOptions.getDisSimilarityThreshold());
        }

        // no target fingerprint available for screening
        final ScreenParams screenInfo = molSearchInfo.getScreenInfo();
        if (screenInfo == null) {
            return true;
        }

        // Markush targets are screened by descriptors. The query descriptor is generated from
        // queryMolecule under screen options derived from the search options, and the target
        // descriptor is loaded from the stored fingerprint bytes. Both are created from the same
        // metadata and screen configuration.
        if (molSearchInfo.getStructureType() == 3) {
            final byte[] targetFp = screenInfo.getTargetFp();
            final MdMetaData mdmeta = screenInfo.getMdScreenInfo().getMdmeta();
            final String mdScreenConfig = screenInfo.getMdScreenInfo().getScreenConfiguration();

            final MarkushDescriptor queryDesc = (MarkushDescriptor) MolChangerUtil.createMd(mdmeta.type, mdmeta.settings, mdScreenConfig);
            final MarkushScreenOptions screenOptions = new DefaultMarkushScreenOptions(searchOptions);
            queryDesc.generateQueryDescriptor(queryMolecule, screenOptions);

            final MarkushDescriptor targetDesc = (MarkushDescriptor) MolChangerUtil.createMd(mdmeta.type, mdmeta.settings, mdScreenConfig);
            targetDesc.fromData(targetFp);

            return queryDesc.acceptTarget(targetDesc);

        }
        return true;
    }

    /**
     * Writes mol in MRV format to name_count.mrv in the working directory, so printMol(5, "inq",
     * m) writes inq_5.mrv and overwrites any file of that name. The writer is closed even when
     * export fails, and any error is rethrown as RuntimeException.
     */
    public static void printMol(final long count, final String name, final Molecule mol) {
        final String format = "mrv";
        String fileName = name + "_" + count + "." + format;
        logger.finest("Writing " + fileName);
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(fileName));
            try {
                writer.write(MolExporter.exportToFormat(mol, format));
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private int calcMatchCount(final beldetia.sss.search.MolSearch msearch) throws Exception {
        return msearch.getMatchCount();
    }

    /**
     * One query input can yield several molecules; they keep the order getQueriesWithSource gives,
     * and the source part of each entry is dropped.
     */
    private List<Molecule> queryToMol(final MolSearchParams molSearchParams,
                                      final MolSearchOptionsAdapter searchOptions) throws Exception {
        List<Molecule> queryList = Lists.newArrayList();
        final InputData query = molSearchParams.getQuery();
        final List<QueryWithSource> queriesWithSource =
                QueryWithSource.getQueriesWithSource(query, false, searchOptions, molSearchParams.getStructureType());
        for (final QueryWithSource queryWithSource : queriesWithSource) {
            queryList.add(queryWithSource.getQueryMolecule());
        }
        return queryList;
    }

    private boolean isDuplicateSearch(SearchOptions searchOptions) {
        return searchOptions.getSearchType() == SearchConstants.DUPLICATE;
    }

}
