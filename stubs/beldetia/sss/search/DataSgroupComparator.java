package beldetia.sss.search;

/** Plain stand-in for the toolkit's data S-group comparator: it compares nothing. */
public class DataSgroupComparator {
    public DataSgroupComparator(int mode, String fieldName) {
    }
}
