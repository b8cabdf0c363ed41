/*
 * Three string fields for a report entry: its type, its data and an ext value.
 */
package unnamed;

public class ReportData {
    public String type;
    public String data;
    public String ext;
}
