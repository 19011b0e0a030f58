// Stand-in for the FontAwesome Compose library (com.guru.fontawesomecomposelib), which no registry
// here serves: only the members the app calls.
package com.guru.fontawesomecomposelib

/**
 * A glyph by its FontAwesome code point, in one of the three styles.
 */
sealed class FaIconType(val src: Int) {
    class SolidIcon(src: Int) : FaIconType(src)
    class RegularIcon(src: Int) : FaIconType(src)
    class BrandIcon(src: Int) : FaIconType(src)
}
