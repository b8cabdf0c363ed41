/*
 * fastjson bean whose fields map to the JSON keys dramaIds and keywords; a field stays null when
 * its key is absent.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DramaListBean {
    @JSONField(name = "dramaIds")
    public List<String> dramaIds;
    @JSONField(name = "keywords")
    public List<String> keywords;
}
