/*
 * Holds one parsed ad group. andEnabled starts true, and the package target and filter lists keep
 * the raw strings as received.
 */
package ad.model;

public class AdGroup implements AdModel {
    public String adGroupNo;
    public String pkgTarget;
    public String pkgTargetList;
    public String pkgFilter;
    public String pkgFilterList;
    public boolean andEnabled;

    public AdGroup() {
        this.andEnabled = true;
    }

    @Override
    public String toString() {
        return "";
    }
}
