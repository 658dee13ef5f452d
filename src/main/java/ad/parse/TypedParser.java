/*
 * Empty abstract layer over ResponseParser that the concrete parsers extend.
 */
package ad.parse;

public abstract class TypedParser extends ResponseParser {
    public TypedParser() {
    }
}
