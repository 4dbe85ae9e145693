/*
 * Screening data for a search: the target's stored fingerprint and, for descriptor screens, an
 * MdScreenInfo with the descriptor metadata and a screen configuration string. Both start as null.
 */
package beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.search;

import beldetia.jchem.cartridge.sharedorajcsrv.rmi.transferobj.MdMetaData;

import java.io.Serializable;

public class ScreenParams implements Serializable {
    /** The stored target fingerprint. */
    private byte[] targetFp;
    private MdScreenInfo mdScreenInfo;

    public byte[] getTargetFp() { return targetFp; }
    public void setTargetFp(byte[] targetFp) { this.targetFp = targetFp; }
    public MdScreenInfo getMdScreenInfo() { return mdScreenInfo; }
    public void setMdScreenInfo(MdScreenInfo mdScreenInfo) { this.mdScreenInfo = mdScreenInfo; }

    /**
     * The tests fill it with type MarkushDescriptor, settings "1024" and configuration "7". These
     * match the Fingerprinter(1024, 7) they use to build the stored fingerprint.
     */
    public static class MdScreenInfo implements Serializable {
        private MdMetaData mdmeta;
        private String screenConfiguration;

        public MdMetaData getMdmeta() { return mdmeta; }
        public void setMdmeta(MdMetaData mdmeta) { this.mdmeta = mdmeta; }
        public String getScreenConfiguration() { return screenConfiguration; }
        public void setScreenConfiguration(String screenConfiguration) { this.screenConfiguration = screenConfiguration; }
    }
}
