package beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj;

import java.io.Serializable;

public class MdMetaData implements Serializable {
    /** Descriptor type name, such as MarkushDescriptor. */
    public String type;
    public String settings;
}
