/*
 * Describes one drama series as parsed by fastjson, with each public field bound to the JSON key
 * in its annotation, so renaming a field does not change the wire format. The static copy builds a
 * new instance field by field, and toString prints every field, detailParam included.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaDetail {
    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * Typed as Object, so fastjson stores whatever value the kSTubeDetailParam key holds without
     * mapping it to a class.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Copies every field except detailParam, which stays null in the result; strings are shared
     * references, which is harmless because String is immutable. A null detail throws
     * NullPointerException at the first read.
     */
    public static DramaDetail copy(DramaDetail detail){
        DramaDetail dramaDetail = new DramaDetail();
        dramaDetail.authorId = detail.authorId;
        dramaDetail.authorName = detail.authorName;
        dramaDetail.tubeId = detail.tubeId;
        dramaDetail.tubeName = detail.tubeName;
        dramaDetail.totalEpisodeCount = detail.totalEpisodeCount;
        dramaDetail.playCount = detail.playCount;
        dramaDetail.coverUrl = detail.coverUrl;
        dramaDetail.finished = detail.finished;
        dramaDetail.freeEpisodeCount = detail.freeEpisodeCount;
        dramaDetail.unlockEpisodeCount = detail.unlockEpisodeCount;
        return dramaDetail;
    }

    @Override
    public String toString() {
        // Each label comes from StringDecoder, string fields get a trailing quote, and detailParam
        // prints through its own toString or as null.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{},new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{},new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{},new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{},new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{},new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{},new byte[]{}) + detailParam +
                '}';
    }
}
