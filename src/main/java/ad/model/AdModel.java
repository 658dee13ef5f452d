/*
 * Marker interface with no members, shared by the response model classes.
 */
package ad.model;

public interface AdModel {
}
