/*
 * Declares a single dispose call that takes no arguments and returns nothing.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi;

public interface Disposable {
    void dispose();
}
