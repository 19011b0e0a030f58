/*
 * Holds JavaScript snippets as compile-time string constants for a web page to run. Each snippet
 * reaches elements by CSS selector or id and either hides them or clicks them. Optional chaining
 * and existence checks let a snippet finish when an element is absent.
 */
package co.garrebex.weather_radar.ui.features.map.domain

object WebConstants {
    /**
     * Sets display to none on five elements found by selector, with 'important' on the first. A
     * selector that matches nothing leaves that line doing nothing.
     */
    const val EVALUATE_SCRIP = """
        document.querySelector('body > div.fc-consent-root')?.style?.setProperty('display', 'none', 'important');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.mbHideTooltip.legendsWrapper.legends-_IeRm > div')?.style?.setProperty('display', 'none');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.sidebar-FgS_J')?.style?.setProperty('display', 'none');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.thirdPartyContentArea-ZOZYS.topArea-UgTfU')?.style?.setProperty('display', 'none');
        document.querySelector('#timeSelectionWrapper')?.style?.setProperty('display', 'none');
    """

    /**
     * Clicks the overlay-fires checkbox only while it is checked, so running this never turns the
     * box on. It logs to the console in each of its three cases.
     */
    const val FIRE_TURN_OFF = """
                if (document.getElementById('overlay-fires')) {
                  if (document.getElementById('overlay-fires').checked == true) {
                    console.log('Checkbox fire is selected.');
                    document.getElementById('overlay-fires').click();
                  } else {
                    console.log('Checkbox fire is not selected.');
                  }
                } else {
                  console.log('Checkboxfire not found.');
                }
            """

    /**
     * Clicks the first element whose data-map-id attribute is warningsAndRisk, if one exists.
     */
    const val FIRE_TURN_ON = """
                document.querySelector('div[data-map-id=\"warningsAndRisk\"]')?.click();
            """


}
