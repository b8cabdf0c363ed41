/*
 * Empty final Kotlin class with only a public no-argument constructor.
 */
package unnamed

class TitleBarOptions
