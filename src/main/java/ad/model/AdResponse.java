/*
 * Top-level result of a package-info parse; codes and counts stay as strings, and sections holds
 * the parsed tree.
 */
package ad.model;

public class AdResponse implements AdModel {
    public String text;
    public String version;
    public String errorCode;
    public String rawJson;
    public String sectionCount;
    public SectionList sections;

    public AdResponse() {
    }

    @Override
    public String toString() {
        return "";
    }
}
