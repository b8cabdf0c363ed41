/*
 * Plain holder of three public string lists, all null until assigned; nothing ties their sizes
 * together.
 */
package unnamed;

import java.util.List;

public class StringListConfig {
    public List<String> keys;
    public List<String> values;
    public List<String> items;
}
