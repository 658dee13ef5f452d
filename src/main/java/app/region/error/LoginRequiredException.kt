/*
 * Unchecked error that NewRegionRepository throws when no user id is set.
 */
package app.region.error

class LoginRequiredException : RuntimeException("need login")
