/*
 * Wraps a mutable list of ad groups that starts empty; its count is simply the list size.
 */
package ad.model;

import java.util.ArrayList;

public class AdGroupList implements AdModel {
    public ArrayList<AdGroup> groups;

    public AdGroupList() {
        this.groups = new ArrayList<>();
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public String toString() {
        return "";
    }
}
