// Stand-in for the FontAwesome Compose library (com.guru.fontawesomecomposelib), which no registry
// here serves: only the icons the app names.
package com.guru.fontawesomecomposelib

object FaIcons {
    val AngleLeft: FaIconType = FaIconType.SolidIcon(0xf104)
    val AngleRight: FaIconType = FaIconType.SolidIcon(0xf105)
    val ArrowDown: FaIconType = FaIconType.SolidIcon(0xf063)
    val ArrowLeft: FaIconType = FaIconType.SolidIcon(0xf060)
    val ArrowRight: FaIconType = FaIconType.SolidIcon(0xf061)
    val ArrowUp: FaIconType = FaIconType.SolidIcon(0xf062)
    val CaretDown: FaIconType = FaIconType.SolidIcon(0xf0d7)
    val ChevronDown: FaIconType = FaIconType.SolidIcon(0xf078)
    val ChevronLeft: FaIconType = FaIconType.SolidIcon(0xf053)
    val ChevronUp: FaIconType = FaIconType.SolidIcon(0xf077)
    val EllipsisH: FaIconType = FaIconType.SolidIcon(0xf141)
    val Times: FaIconType = FaIconType.SolidIcon(0xf00d)
    val TimesCircle: FaIconType = FaIconType.SolidIcon(0xf057)
}
