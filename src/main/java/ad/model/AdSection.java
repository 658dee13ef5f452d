/*
 * One response section: its identifying numbers and ad count as strings, plus its parsed ad
 * groups.
 */
package ad.model;

public class AdSection implements AdModel {
    public String publisherNo;
    public String mediaNo;
    public String sectionNo;
    public String adCount;
    public AdGroupList adGroups;

    public AdSection() {
    }

    @Override
    public String toString() {
        return "";
    }
}
