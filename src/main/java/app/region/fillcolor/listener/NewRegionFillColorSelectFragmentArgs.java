/*
 * Holds three nullable String values and gives them value semantics: equals, hashCode and toString
 * all read selectSidoCode, selectColor and selectRegionCode, in that order.
 */
package app.region.fillcolor.listener;

public class NewRegionFillColorSelectFragmentArgs {
    /**
     * All three fields start as null, selectSidoCode by default; every method below treats null as
     * an ordinary value rather than an error.
     */
    public String selectColor = null;
    public String selectRegionCode = null;
    public String selectSidoCode;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof, so an instance of a subclass never equals
        // this one.
        if (obj == null || NewRegionFillColorSelectFragmentArgs.class != obj.getClass()) {
            return false;
        }
        NewRegionFillColorSelectFragmentArgs newRegionFillColorSelectFragmentArgs = (NewRegionFillColorSelectFragmentArgs) obj;
        String str = this.selectSidoCode;
        // Two nulls count as equal, while null against a non-null value is unequal; the same rule
        // applies to each field.
        if (str == null ? newRegionFillColorSelectFragmentArgs.selectSidoCode != null : !str.equals(newRegionFillColorSelectFragmentArgs.selectSidoCode)) {
            return false;
        }
        String str2 = this.selectColor;
        if (str2 == null ? newRegionFillColorSelectFragmentArgs.selectColor != null : !str2.equals(newRegionFillColorSelectFragmentArgs.selectColor)) {
            return false;
        }
        String str3 = this.selectRegionCode;
        String str4 = newRegionFillColorSelectFragmentArgs.selectRegionCode;
        return str3 == null ? str4 == null : str3.equals(str4);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as (h + fieldHash) * 31, with a null field adding 0; with all
        // three null, 31 becomes 961, then 29791, and 29791 is returned.
        int hashCode = 1 * 31;
        String str = this.selectSidoCode;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.selectColor;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.selectRegionCode;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder appends a null field as the text null, so an empty instance prints
        // selectSidoCode=null, selectColor=null, selectRegionCode=null inside the braces.
        sb.append("NewRegionFillColorSelectFragmentArgs{selectSidoCode=");
        sb.append(this.selectSidoCode);
        sb.append(", selectColor=");
        sb.append(this.selectColor);
        sb.append(", selectRegionCode=");
        sb.append(this.selectRegionCode);
        sb.append("}");
        return sb.toString();
    }
}
