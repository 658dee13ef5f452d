/*
 * Unchecked error whose message names the simple class name of the given type.
 */
package app.region.error

class RegionCodeNotFoundException(type: Class<*>) : RuntimeException("Not found region code by ${type.simpleName}")
