package beldetia.formats;

/** Stand-in for the toolkit's exception for structure text that can't be read. */
public class MolFormatException extends Exception {
    public MolFormatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
