package beldetia.jchem.base.persist.impl;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/** Stand-in for the toolkit's structure input: the text of a SMILES or MDL molfile, or null. */
public class InputData implements Serializable {
    private final byte[] data;

    public InputData(String text) {
        data = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    public boolean isNull() {
        return data == null;
    }

    public byte[] getAsByteArray() {
        return data;
    }

    @Override
    public String toString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
