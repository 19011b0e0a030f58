/*
 * Holds WebURLDomainItem entries in an ArrayList subclass whose overrides all hand straight to
 * ArrayList, so sizing, lookup and removal behave as in the base list.
 */
package co.garrebex.weather_radar.data.remote_config.domain

class WebURLListDomain : ArrayList<WebURLDomainItem>() {
    override val size: Int
        get() = super.size

    /**
     * Matching uses data class equality, so all five fields, javascript included, must be equal.
     */
    override fun contains(element: WebURLDomainItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: WebURLDomainItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WebURLDomainItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: WebURLDomainItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): WebURLDomainItem {
        return super.removeAt(index)
    }
}
