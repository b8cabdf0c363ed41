/*
 * Mutable request for a drama episode. getUnlockCurrent and setUnlockCurrent read and write
 * episodeNo, so changing one changes the other; ticketNum may be null.
 */
package unnamed;

public class DramaRequest {
    public String dramaId;
    public int episodeNo;
    public int episodeCount;
    public String sourceType;
    public String extraInfo;
    public Integer ticketNum;
    public int dramaSourceType;

    public int getUnlockCurrent() {
        return episodeNo;
    }

    public void setUnlockCurrent(int unlockCurrent) {
        this.episodeNo = unlockCurrent;
    }
}
