/*
 * Holds the app's fixed palette as Compose Color values in one singleton: single colours, two-stop
 * gradient lists, and second names for many of the single colours. Every value is built once, from
 * an ARGB literal or a Compose Color constant, and never changes afterwards. The second names copy
 * entries declared above them, so they rely on the object setting its properties from top to
 * bottom.
 */
package co.garrebex.weather_radar.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A Kotlin object has exactly one instance, created on first access, so every AppColor.<name> read
 * returns the same stored value and nothing here can be swapped per screen.
 */
object AppColor {
    /**
     * Taken from the Compose constants rather than a literal; black and transparent are reached
     * again through the Black and Transparent aliases further down.
     */
    val black = Color.Black
    /**
     * Each literal is read as 0xAARRGGBB, so the leading FF makes the colour fully opaque and only
     * the last six hex digits set red, green and blue, here and in every single colour below.
     */
    val background = Color(0xFF171717)
    val transparent = Color.Transparent
    /**
     * Equal to Color.White, and the White alias below copies this value.
     */
    val white = Color(0xFFFFFFFF)
    val grey = Color(0xFF393939)
    /**
     * Editing a literal in this block also changes its lower-cased alias, because the alias copies
     * this value at start-up rather than holding a literal of its own.
     */
    val Color636 = Color(0xFF363636)
    val Color39E = Color(0xFFFFA39E)
    val Color7FF = Color(0xFF7C67FF)
    val Color8FF = Color(0xFF4A88FF)
    val ColorD45 = Color(0xFF272D45)
    val Color3FE = Color(0xFF0B83FE)
    val Color32C = Color(0xFFFF532C)
    val ColorC0FF = Color(0xFF53C0FF)
    val ColorC38 = Color(0xFFEF9C38)
    val Color88C = Color(0xFFFF588C)
    val Color7F6 = Color(0xFF0137F6)
    val Color9F9 = Color(0xFF1F69F9)
    val Color102B = Color(0xFF03102B)
    val ColorBCD = Color(0xFFCACBCD)
    val ColorAA1 = Color(0xFF002AA1)
    val ColorBFB = Color(0xFF338BFB)
    val Color41D = Color(0xFF12141D)
    val Color21C = Color(0xFF76321C)
    val ColorC2F = Color(0xFF38BC2F)
    val Color322 = Color(0xFF153322)
    val Color131 = Color(0xFF8B5131)
    val Color030 = Color(0xFF1C2030)
    val Color692 = Color(0xFF6F7692)
    val ColorC11 = Color(0xFF0A0C11)
    val Color75F = Color(0xFFFF375F)
    val Color038 = Color(0xFF3DB038)
    val ColorDD7 = Color(0xFFB6BDD7)
    val Color69B = Color(0xFF58669B)
    val Color3F7 = Color(0xFFB863F7)
    val Color000 = Color(0xFF352000)
    val Color800 = Color(0xFFFFB800)
    val Color137 = Color(0xFF51D137)
    val ColorF0A = Color(0xFFFF9F0A)
    val ColorDF7 = Color(0xFF498DF7)
    val ColorB14 = Color(0xFFFADB14)
    val Color271 = Color(0xFF364271)
    val Color023 = Color(0xFFD98023)
    val Color70F = Color(0xFF5C370F)
    val ColorEB2 = Color(0xFFAEAEB2)
    val Color60A = Color(0xFFFFD60A)
    val ColorE30 = Color(0xFF0A1E30)
    val Color700 = Color(0xFFFFC700)
    val Color4EB = Color(0xFF2F54EB)
    val Color732 = Color(0xFF212732)
    val Color91E = Color(0xFF16191E)
    val ColorA5D = Color(0xFF3C4A5D)
    val Color4DE = Color(0xFF9254DE)
    val Color860 = Color(0xFF24F860)
    val Color634 = Color(0xFFBD7634)
    val Color805 = Color(0xFF127805)
    val ColorF05 = Color(0xFFD8DF05)
    val Color021 = Color(0xFFE32021)
    val ColorEE7 = Color(0xFFE93EE7)
    val Color6EB = Color(0xFFE9E6EB)
    val ColorFA5 = Color(0xFFD9AFA5)
    val Color24C = Color(0xFFB2524C)
    val ColorC0E = Color(0xFF140C0E)
    val Color6FF = Color(0xFF77E6FF)
    val ColorEEB = Color(0xFF034EEB)
    val Color22D = Color(0xFFF5222D)
    val ColorC48 = Color(0xFF030C48)
    val ColorF3B = Color(0xFF262F3B)
    val Color1FF = Color(0xFF53C1FF)
    val Color80D = Color(0xFFD4380D)
    val Color2FF = Color(0xFF2752FF)
    val Color959 = Color(0xFF595959)
    val ColorA45 = Color(0xFFFF7A45)
    val ColorE0D = Color(0xFF389E0D)
    val ColorC6FF = Color(0xFFADC6FF)
    val ColorF1F = Color(0xFF1F1F1F)
    val ColorC8C = Color(0xFF8C8C8C)
    val ColorD4F = Color(0xFFFF4D4F)
    /**
     * Holds the same value as Color102B, so the two compare equal and either name draws the same
     * colour.
     */
    val Color02B = Color(0xFF03102B)
    val ColorB9A = Color(0xFF808B9A)
    val ColorC67 = Color(0xFFFF4C67)
    val Color171 = Color(0xFF717171)
    val Color4FF = Color(0xFF0094FF)
    val ColorDB4 = Color(0xFFFA2DB4)
    val Color465 = Color(0xFF4D5465)
    val ColorEFF = Color(0xFF0E6EFF)
    val ColorAEFF = Color(0xFF00AEFF)
    val Color3B9 = Color(0xFFEC33B9)
    val ColorCFF = Color(0xFF637CFF)
    val Color0FF = Color(0xFF9E00FF)
    val ColorF0FF = Color(0xFFE2F0FF)
    val Color3FF = Color(0xFFEB03FF)
    val Color0FE = Color(0xFF7920FE)
    val Color32FD = Color(0xFF3232FD)
    val ColorFFF = Color(0xFF3B8FFF)
    val ColorF2FD = Color(0xFF52F2FD)
    val ColorD00 = Color(0xFFFCFD00)
    val Color003 = Color(0xFFF7A003)
    val Color603 = Color(0xFFF54603)
    val Color331 = Color(0xFFF51331)
    val ColorA9E = Color(0xFFF60A9E)
    val Color2FB = Color(0xFFF602FB)

    /**
     * Each gradient is a read-only List of two stops kept in the order written, so swapping the
     * two literals reverses the direction of any gradient built from it.
     */
    val gradientCardColors = listOf(Color(0xFF303030), Color(0xFF2B2B2B))

    val gradientButtonColors = listOf(Color(0xFFA8FC55), Color(0xFFFAFF00))

    /**
     * Both stops are equal, so any gradient made from this list shows one flat colour.
     */
    val gradientBorderColors = listOf(Color(0xFFCAE996), Color(0xFFCAE996))

    val trailDayGradient = listOf(Color(0xFFFBFF36), Color(0xFFFCFF72))

    val addHeartGradient = listOf(Color(0xFFFF109F), Color(0xFFFF6A61))

    /**
     * The first stop has alpha F7, which is 247 of 255 or about 97 percent, so it lets a trace of
     * what lies beneath show through, while the second stop is opaque black.
     */
    val gradientBackgroundColors = listOf(Color(0xF7000000), Color(0xFF000000))

    val yellowBlackGradients = listOf(Color(0xFFDFB769), Color(0xFF54421E))

    val gradientIntro1 = listOf(Color(0xFF9F8FFF), Color(0xFFE5E1FF))

    val gradientIntro2 = listOf(Color(0xFFCBFFFC), Color(0xFF60FFF5))

    val gradientIntro3 = listOf(Color(0xFFFFED49), Color(0xFFFFF8B6))

    val greyBlackGradients = listOf(Color(0xFF4A4A4A), Color(0xFF292929))

    /**
     * Single colour declared after the gradients, with no alias of its own.
     */
    val lime = Color(0xFFB1D16B)

    /**
     * The screens name these colours in lower or capitalised case; each is the same colour as the
     * entry above with the other case. Kotlin would give black and Black the same JVM getter,
     * so these getters are renamed.
     */
    @get:JvmName("getBlackAlias") val Black = black
    @get:JvmName("getTransparentAlias") val Transparent = transparent
    @get:JvmName("getWhiteAlias") val White = white
    /**
     * Each alias is a plain val set once from the entry it names, so it must stay below that
     * entry: an object sets its properties top to bottom, and an alias moved above its source
     * would read the field before it is assigned.
     */
    @get:JvmName("getcolor003Alias") val color003 = Color003
    @get:JvmName("getcolor021Alias") val color021 = Color021
    @get:JvmName("getcolor02BAlias") val color02B = Color02B
    @get:JvmName("getcolor0FEAlias") val color0FE = Color0FE
    @get:JvmName("getcolor0FFAlias") val color0FF = Color0FF
    @get:JvmName("getcolor102BAlias") val color102B = Color102B
    @get:JvmName("getcolor1FFAlias") val color1FF = Color1FF
    @get:JvmName("getcolor22DAlias") val color22D = Color22D
    @get:JvmName("getcolor24CAlias") val color24C = Color24C
    @get:JvmName("getcolor2FBAlias") val color2FB = Color2FB
    @get:JvmName("getcolor2FFAlias") val color2FF = Color2FF
    @get:JvmName("getcolor32CAlias") val color32C = Color32C
    @get:JvmName("getcolor32FDAlias") val color32FD = Color32FD
    @get:JvmName("getcolor331Alias") val color331 = Color331
    @get:JvmName("getcolor39EAlias") val color39E = Color39E
    @get:JvmName("getcolor3B9Alias") val color3B9 = Color3B9
    @get:JvmName("getcolor3F7Alias") val color3F7 = Color3F7
    @get:JvmName("getcolor3FFAlias") val color3FF = Color3FF
    @get:JvmName("getcolor41DAlias") val color41D = Color41D
    @get:JvmName("getcolor4DEAlias") val color4DE = Color4DE
    @get:JvmName("getcolor4EBAlias") val color4EB = Color4EB
    @get:JvmName("getcolor603Alias") val color603 = Color603
    @get:JvmName("getcolor634Alias") val color634 = Color634
    @get:JvmName("getcolor636Alias") val color636 = Color636
    @get:JvmName("getcolor6EBAlias") val color6EB = Color6EB
    @get:JvmName("getcolor6FFAlias") val color6FF = Color6FF
    @get:JvmName("getcolor732Alias") val color732 = Color732
    @get:JvmName("getcolor7F6Alias") val color7F6 = Color7F6
    @get:JvmName("getcolor805Alias") val color805 = Color805
    @get:JvmName("getcolor80DAlias") val color80D = Color80D
    @get:JvmName("getcolor860Alias") val color860 = Color860
    @get:JvmName("getcolor88CAlias") val color88C = Color88C
    @get:JvmName("getcolor91EAlias") val color91E = Color91E
    @get:JvmName("getcolor959Alias") val color959 = Color959
    @get:JvmName("getcolorA45Alias") val colorA45 = ColorA45
    @get:JvmName("getcolorA5DAlias") val colorA5D = ColorA5D
    @get:JvmName("getcolorA9EAlias") val colorA9E = ColorA9E
    @get:JvmName("getcolorAA1Alias") val colorAA1 = ColorAA1
    @get:JvmName("getcolorAEFFAlias") val colorAEFF = ColorAEFF
    @get:JvmName("getcolorB14Alias") val colorB14 = ColorB14
    @get:JvmName("getcolorB9AAlias") val colorB9A = ColorB9A
    @get:JvmName("getcolorC0EAlias") val colorC0E = ColorC0E
    @get:JvmName("getcolorC0FFAlias") val colorC0FF = ColorC0FF
    @get:JvmName("getcolorC11Alias") val colorC11 = ColorC11
    @get:JvmName("getcolorC38Alias") val colorC38 = ColorC38
    @get:JvmName("getcolorC48Alias") val colorC48 = ColorC48
    @get:JvmName("getcolorC6FFAlias") val colorC6FF = ColorC6FF
    @get:JvmName("getcolorC8CAlias") val colorC8C = ColorC8C
    @get:JvmName("getcolorCFFAlias") val colorCFF = ColorCFF
    @get:JvmName("getcolorD00Alias") val colorD00 = ColorD00
    @get:JvmName("getcolorD4FAlias") val colorD4F = ColorD4F
    @get:JvmName("getcolorDF7Alias") val colorDF7 = ColorDF7
    @get:JvmName("getcolorE0DAlias") val colorE0D = ColorE0D
    @get:JvmName("getcolorEE7Alias") val colorEE7 = ColorEE7
    @get:JvmName("getcolorEEBAlias") val colorEEB = ColorEEB
    @get:JvmName("getcolorEFFAlias") val colorEFF = ColorEFF
    @get:JvmName("getcolorF05Alias") val colorF05 = ColorF05
    @get:JvmName("getcolorF1FAlias") val colorF1F = ColorF1F
    @get:JvmName("getcolorF2FDAlias") val colorF2FD = ColorF2FD
    @get:JvmName("getcolorF3BAlias") val colorF3B = ColorF3B
    @get:JvmName("getcolorFA5Alias") val colorFA5 = ColorFA5
    /**
     * A new alias needs its own distinct JvmName as well, because two getters with the same JVM
     * name in one class fail to compile, and a second val with an existing Kotlin name is rejected
     * too. The black_0d7 copy after this block keeps red, green and blue at zero and replaces only
     * the alpha.
     */
    @get:JvmName("getcolorFFFAlias") val colorFFF = ColorFFF
    /**
     * Black at 70% alpha (0d7 reads 0.7).
     */
    val black_0d7 = Color.Black.copy(alpha = 0.7f)
}
