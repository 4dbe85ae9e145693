package beldetia.sss.screen;

/** Plain stand-in for the toolkit's Markush screening options. */
public interface MarkushScreenOptions {
}
