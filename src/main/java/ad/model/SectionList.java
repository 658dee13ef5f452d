/*
 * Wraps a mutable list of sections that starts empty; its count is the list's current size.
 */
package ad.model;

import java.util.ArrayList;

public class SectionList implements AdModel {
    public ArrayList<AdSection> sections;

    public SectionList() {
        this.sections = new ArrayList<>();
    }

    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public String toString() {
        return "";
    }
}
