/*
 * Holds one name and value pair of a request query.
 */
package ad.request;

public class Param {
    public String name = "";
    public String value = "";

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
