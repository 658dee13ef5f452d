/*
 * Wraps a single CloudStore so it can be passed around as one value.
 */
package app.data.callbacks

import app.data.CloudStore

class HelperHolder(val helper: CloudStore)
