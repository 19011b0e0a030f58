/*
 * Holds integer resource identifiers as static fields, with one nested holder class per resource
 * kind: attributes, colors, drawables, fonts, view ids, layouts, launcher images, strings, styles,
 * styleable groups and XML files. Code elsewhere reads a field such as
 * AppResources.string.app_name to get the number that names a resource. No method here computes
 * anything, so the stored values are the whole behaviour. Each holder lists its fields in
 * case-sensitive ASCII name order, and the values rise in that same order without repeating inside
 * a holder. The only link between holders is styleable.BlurView, whose single entry repeats
 * attr.blurOverlayColor.
 */
package co.garrebex.weather_radar;

/**
 * App resource container
 */
public final class AppResources {

    /**
     * The constructor is private and empty, so the outer class cannot be instantiated and serves
     * only as a namespace for the nested holders, none of which has instance state.
     */
    private AppResources() {}

    /**
     * Attribute identifiers. The one value here is also stored in styleable.BlurView, so the two
     * must change together, or lookups through BlurView_blurOverlayColor would reach a different
     * number than this field holds.
     */
    public static final class attr {

        /**
         * Every holder repeats this private-constructor pattern, so none can be created with new
         * and each member is reached statically.
         */
        private attr() {}
        /**
         * Like every int field in this file, it is public and static but not final, so it is not a
         * compile-time constant. Callers read it at run time instead of having the number copied
         * into their own class files. It cannot serve as a case label in a switch. An assignment
         * anywhere in the program changes the value that all readers see.
         */
        public static int blurOverlayColor = 2130968712;
    }

    /**
     * Color identifiers. ColorTransparent sorts first only because upper-case letters precede
     * lower-case ones in ASCII, which is the ordering every holder in this file follows.
     */
    public static final class color {

        private color() {}
        public static int ColorTransparent = 2131099648;
        public static int black = 2131099682;
        public static int colorOverBlack = 2131099701;
        public static int colorOverWhite = 2131099702;
        /**
         * The purple and teal entries come in numbered runs whose values are consecutive or nearly
         * so, 2131100743 to 2131100745 and then 2131101102 and 2131101103, following the name
         * order.
         */
        public static int purple_200 = 2131100743;
        public static int purple_500 = 2131100744;
        public static int purple_700 = 2131100745;
        public static int teal_200 = 2131101102;
        public static int teal_700 = 2131101103;
        public static int white = 2131101108;
    }

    /**
     * Drawable identifiers. The three ic_ notification entries sort ahead of icon_app because '_'
     * (95) has a lower ASCII code than 'o' (111), so "ic_" precedes "ico".
     */
    public static final class drawable {

        private drawable() {}
        public static int ic_day_notification = 2131231018;
        public static int ic_night_notification = 2131231027;
        public static int ic_rain_notification = 2131231031;
        public static int icon_app = 2131231036;
    }

    /**
     * Font identifiers, two entries whose values rise with their names.
     */
    public static final class font {

        private font() {}
        public static int anton_regular = 2131296256;
        public static int plus_jakarta_sans = 2131296274;
    }

    /**
     * View identifiers. Values are unique within this holder, so a number seen at run time maps
     * back to exactly one field name here.
     */
    public static final class id {

        private id() {}
        public static int ad_notification_view = 2131427412;
        /**
         * advertiser_text_view follows ad_notification_view because at the third character '_'
         * (95) compares lower than 'v' (118).
         */
        public static int advertiser_text_view = 2131427418;
        public static int background = 2131427458;
        public static int blurView = 2131427468;
        public static int blurViewWhite = 2131427469;
        public static int content = 2131427540;
        public static int cta = 2131427548;
        public static int headline = 2131427706;
        public static int icon = 2131427717;
        public static int native_ad_view = 2131427831;
        public static int row_two = 2131428037;
    }

    /**
     * Layout identifiers. The two layout_blur_ entries have adjacent numbers, 2131624019 and
     * 2131624020, matching their adjacent names.
     */
    public static final class layout {

        private layout() {}
        public static int layout_blur_black = 2131624019;
        public static int layout_blur_white = 2131624020;
        public static int small_native_template_view = 2131624145;
    }

    /**
     * Launcher image identifiers. The four values are consecutive, 2131820544 through 2131820547.
     * The bare ic_launcher comes first because a name that is a prefix of another sorts before it.
     */
    public static final class mipmap {

        private mipmap() {}
        public static int ic_launcher = 2131820544;
        public static int ic_launcher_background = 2131820545;
        public static int ic_launcher_foreground = 2131820546;
        public static int ic_launcher_round = 2131820547;
    }

    /**
     * String identifiers, by far the largest holder. The four upper-case names at the top sort
     * before all lower-case ones. An underscore sorts after capital letters, so highChanceOf
     * precedes high_pressure and slightChanceOf precedes slight_rain. Values rise with that order,
     * from 2132017152 for the first field to 2132018040 for the last.
     */
    public static final class string {

        private string() {}
        /**
         * These fields hold only resource numbers, not the text of the resources. Reading one
         * gives an int, which has to be resolved elsewhere to obtain the actual string.
         */
        public static int ADMOB_APP_ID = 2132017152;
        public static int APPLOVIN_SDK_KEY = 2132017153;
        public static int FACEBOOK_APP_ID = 2132017154;
        public static int FACEBOOK_CLIENT_TOKEN = 2132017155;
        /**
         * Lower-case names begin here, right after the upper-case block. From this point the order
         * is plain alphabetical except where an underscore or a capital letter is being compared.
         */
        public static int active_fires_satellite = 2132017186;
        public static int active_hurricane_tracking = 2132017187;
        public static int advanced_rain_forecast = 2132017188;
        public static int advanced_snow_forecast = 2132017189;
        public static int ai_forecast = 2132017190;
        public static int air_quality_acceptable = 2132017191;
        public static int air_quality_satisfactory = 2132017192;
        public static int all_map = 2132017193;
        public static int allow_access_the_location = 2132017194;
        public static int allow_notifications = 2132017195;
        public static int app_name = 2132017199;
        public static int aqi = 2132017201;
        public static int ask_me = 2132017202;
        public static int assistance_support = 2132017203;
        public static int australia = 2132017204;
        public static int background_header_title = 2132017209;
        public static int basic_precipitation = 2132017210;
        public static int best_value = 2132017211;
        public static int calm = 2132017225;
        public static int cancel = 2132017226;
        public static int check_result = 2132017233;
        public static int clear_drizzle = 2132017234;
        public static int clear_sky = 2132017235;
        public static int cloud = 2132017239;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017240;
        public static int comprehensive_rain_forecast = 2132017282;
        public static int comprehensive_snow_forecast = 2132017283;
        public static int continu = 2132017285;
        public static int copy_to_clipboard = 2132017287;
        public static int current_location = 2132017289;
        public static int dangerous_heat_stroke = 2132017290;
        public static int defaults = 2132017293;
        public static int delete = 2132017294;
        public static int delete_confirmation = 2132017295;
        public static int depositing_rime_fog = 2132017296;
        public static int detected_precipitation_and_its = 2132017297;
        public static int done = 2132017298;
        public static int drizzle = 2132017299;
        public static int drizzle_dense = 2132017300;
        public static int drizzle_dense_intensity = 2132017301;
        public static int drizzle_light = 2132017302;
        public static int drizzle_light_intensity = 2132017303;
        public static int drizzle_moderate = 2132017304;
        public static int drizzle_moderate_intensity = 2132017305;
        public static int egypt = 2132017307;
        public static int end_time = 2132017308;
        public static int evening_update = 2132017315;
        public static int fatigue_possible = 2132017375;
        public static int feels = 2132017379;
        public static int fires_and_hotspots = 2132017380;
        public static int fires_and_hotspots_description = 2132017381;
        public static int fog = 2132017382;
        public static int forecast_nextdays_title = 2132017383;
        public static int forecast_premium_unlock = 2132017384;
        public static int forecast_radar_title = 2132017385;
        public static int forecast_ready = 2132017386;
        public static int freezing_drizzle = 2132017387;
        public static int freezing_drizzle_dense_intensity = 2132017388;
        public static int freezing_drizzle_light_intensity = 2132017389;
        public static int freezing_rain = 2132017390;
        public static int freezing_rain_heavy_intensity = 2132017391;
        public static int freezing_rain_light_intensity = 2132017392;
        public static int fresh_breeze = 2132017393;
        public static int from = 2132017394;
        public static int gale = 2132017401;
        public static int gcm_defaultSenderId = 2132017403;
        public static int generic_precipitation_forecast = 2132017404;
        public static int gentle_breeze = 2132017405;
        public static int get_full_access = 2132017406;
        public static int google_api_key = 2132017407;
        public static int google_app_id = 2132017408;
        public static int google_crash_reporting_api_key = 2132017409;
        public static int google_maps_key = 2132017411;
        public static int google_storage_bucket = 2132017414;
        public static int great_discomfort = 2132017415;
        public static int hail = 2132017416;
        public static int haze_medium_rain = 2132017417;
        public static int health_effects_less_likely = 2132017418;
        public static int health_effects_serious = 2132017419;
        public static int health_warning = 2132017420;
        public static int heat_advisories = 2132017421;
        public static int heat_cramps_exhaustion = 2132017422;
        public static int heat_cramps_possible = 2132017423;
        public static int heat_stroke_imminent = 2132017424;
        public static int heavy_rain = 2132017425;
        public static int highChanceOf = 2132017428;
        public static int high_pressure = 2132017429;
        public static int historical_hurricane_paths = 2132017430;
        public static int history = 2132017431;
        public static int home_promote_14_days = 2132017432;
        public static int home_promote_air_quality = 2132017433;
        public static int home_promote_hurricane = 2132017434;
        public static int home_promote_lightning = 2132017435;
        public static int home_promote_rain_alerts = 2132017436;
        public static int home_promote_rain_map = 2132017437;
        public static int home_promote_remove_ads = 2132017438;
        public static int home_promote_severe_alerts = 2132017439;
        public static int home_promote_snow_depth = 2132017440;
        /**
         * hour sorts before hourly_forecast because a name that is a whole prefix of another comes
         * first.
         */
        public static int hour = 2132017441;
        public static int hourly_forecast = 2132017442;
        public static int humidity = 2132017443;
        public static int hurricane_force = 2132017444;
        public static int hurricanes = 2132017445;
        public static int hyper_local = 2132017446;
        public static int intro_continue_title = 2132017450;
        public static int intro_forecast_subtitle = 2132017451;
        public static int intro_forecast_title = 2132017452;
        public static int intro_location_allow = 2132017453;
        public static int intro_location_deny = 2132017454;
        public static int intro_location_title = 2132017455;
        public static int intro_location_using = 2132017456;
        public static int intro_notify_daily = 2132017457;
        public static int intro_notify_free = 2132017458;
        public static int intro_notify_hurricane = 2132017459;
        public static int intro_notify_lighting = 2132017460;
        public static int intro_notify_major = 2132017461;
        public static int intro_notify_nearby = 2132017462;
        public static int intro_notify_pro = 2132017463;
        public static int intro_notify_severe = 2132017464;
        public static int intro_notify_title = 2132017465;
        public static int intro_notify_warning = 2132017466;
        public static int intro_rating_subtitle = 2132017467;
        public static int intro_rating_title = 2132017468;
        public static int italy = 2132017469;
        public static int japan = 2132017472;
        public static int latter = 2132017474;
        public static int light_air = 2132017475;
        public static int light_breeze = 2132017476;
        public static int light_fog = 2132017477;
        public static int light_haze_light_rain = 2132017478;
        public static int lightning_warning = 2132017479;
        public static int live_radar = 2132017480;
        public static int live_radar_description = 2132017481;
        public static int location_access = 2132017482;
        public static int low_pressure = 2132017483;
        public static int mainly_clear = 2132017566;
        public static int mainly_overcast = 2132017567;
        public static int mainly_partly_cloudy = 2132017568;
        public static int major_changes = 2132017569;
        public static int mind_leaving_us = 2132017596;
        public static int minutes = 2132017597;
        public static int moderate_breeze = 2132017598;
        public static int moderate_fog = 2132017599;
        public static int moderate_rain = 2132017600;
        public static int morning_update = 2132017601;
        public static int near_gale = 2132017669;
        public static int no_precipitation = 2132017670;
        public static int no_significant_risk = 2132017672;
        public static int noaa_alerts = 2132017674;
        public static int noaa_full_name = 2132017675;
        public static int not_name = 2132017676;
        public static int nothanks = 2132017679;
        public static int notification_description = 2132017680;
        public static int notifications = 2132017681;
        public static int ok = 2132017693;
        public static int other = 2132017694;
        /**
         * over precedes over_map and overcast. The bare prefix comes first, and then '_' (95)
         * sorts before 'c' (99).
         */
        public static int over = 2132017695;
        public static int over_map = 2132017696;
        public static int overcast = 2132017697;
        public static int partly_cloudy = 2132017698;
        public static int peace_of_mind_protection = 2132017704;
        public static int permission = 2132017705;
        public static int permission_overlay_instruction = 2132017706;
        public static int precipitation = 2132017835;
        public static int precipitation_updates = 2132017836;
        public static int presure = 2132017838;
        public static int project_id = 2132017839;
        public static int protect_family_property = 2132017840;
        public static int proxy_detected_message = 2132017841;
        public static int radar = 2132017842;
        public static int rain = 2132017843;
        public static int rain_heavy = 2132017844;
        public static int rain_heavy_intensity = 2132017845;
        public static int rain_moderate = 2132017846;
        public static int rain_moderate_intensity = 2132017847;
        public static int rain_showers = 2132017848;
        public static int rain_showers_moderate = 2132017849;
        public static int rain_showers_slight = 2132017850;
        public static int rain_showers_violent = 2132017851;
        public static int rain_slight = 2132017852;
        public static int rain_slight_intensity = 2132017853;
        public static int rain_snow = 2132017854;
        public static int rain_thunder_forecast = 2132017855;
        public static int rain_thunder_forecast_12days = 2132017856;
        public static int rating = 2132017860;
        public static int real_time = 2132017861;
        public static int recent_search = 2132017862;
        public static int rename = 2132017863;
        public static int renews_cancel = 2132017864;
        public static int rime_fog = 2132017872;
        public static int risk_of_health_effects = 2132017873;
        public static int ruler_precipitation_heavy = 2132017874;
        public static int ruler_precipitation_hide = 2132017875;
        public static int ruler_precipitation_light = 2132017876;
        public static int ruler_precipitation_mix = 2132017877;
        public static int ruler_precipitation_rain = 2132017878;
        public static int ruler_precipitation_snow = 2132017879;
        public static int ruler_precipitation_title = 2132017880;
        public static int ruler_temperature_cold = 2132017881;
        public static int ruler_temperature_hot = 2132017882;
        public static int ruler_temperature_title = 2132017883;
        public static int save_confirmation = 2132017891;
        public static int save_message = 2132017892;
        public static int scheduled = 2132017893;
        public static int search_current_location = 2132017894;
        public static int search_empty_location = 2132017895;
        public static int search_error_location = 2132017896;
        public static int search_favorite_location = 2132017897;
        public static int search_placeholder = 2132017899;
        public static int search_placeholder_text = 2132017900;
        public static int search_recent_location = 2132017901;
        public static int see_forecast = 2132017905;
        /**
         * In each select_ group the suffixes appear as longtitle, sorttitle, subtitle. This is
         * plain ASCII order: 'l' comes before 's', and then 'o' before 'u'.
         */
        public static int select_cloud_longtitle = 2132017906;
        public static int select_cloud_sorttitle = 2132017907;
        public static int select_cloud_subtitle = 2132017908;
        public static int select_hurricane_title = 2132017909;
        public static int select_interval = 2132017910;
        public static int select_lighting_title = 2132017911;
        public static int select_map_all = 2132017912;
        public static int select_map_title = 2132017913;
        public static int select_overmap_title = 2132017914;
        public static int select_radar_longtitle = 2132017915;
        public static int select_radar_subtitle = 2132017916;
        public static int select_rain_longtitle = 2132017917;
        public static int select_rain_sorttitle = 2132017918;
        public static int select_rain_subtitle = 2132017919;
        public static int select_temperature_longtitle = 2132017920;
        public static int select_temperature_sorttitle = 2132017921;
        public static int select_temperature_subtitle = 2132017922;
        public static int select_wind_longtitle = 2132017923;
        public static int select_wind_sorttitle = 2132017924;
        public static int select_wind_subtitle = 2132017925;
        public static int setting_contactus_title = 2132017927;
        public static int setting_header_12features = 2132017928;
        public static int setting_header_alerts = 2132017929;
        public static int setting_header_detail = 2132017930;
        public static int setting_header_hurricane = 2132017931;
        public static int setting_header_lighting = 2132017932;
        public static int setting_header_precipitation = 2132017933;
        public static int setting_header_title = 2132017934;
        public static int setting_policy_title = 2132017935;
        public static int setting_preference_title = 2132017936;
        public static int setting_rating_title = 2132017937;
        public static int setting_restore_title = 2132017938;
        public static int setting_share_title = 2132017939;
        public static int setting_temperature_title = 2132017940;
        public static int setting_term_title = 2132017941;
        public static int setting_time_title = 2132017942;
        public static int setting_widget_title = 2132017943;
        public static int settings = 2132017944;
        public static int severe_alerts = 2132017945;
        public static int severe_weather_alert_notice = 2132017946;
        public static int share_header_title = 2132017947;
        public static int sleet = 2132017951;
        public static int slightChanceOf = 2132017952;
        public static int slight_rain = 2132017953;
        public static int snow = 2132017955;
        public static int snow_cover_forecast_7days = 2132017956;
        public static int snow_depth_forecast = 2132017957;
        public static int snow_fall = 2132017958;
        public static int snow_fall_heavy_intensity = 2132017959;
        public static int snow_fall_moderate_intensity = 2132017960;
        public static int snow_fall_slight_intensity = 2132017961;
        public static int snow_grains = 2132017962;
        public static int snow_showers = 2132017963;
        public static int snow_showers_heavy = 2132017964;
        public static int snow_showers_slight = 2132017965;
        public static int some_discomfort = 2132017966;
        public static int speech_recognition_failed = 2132017967;
        public static int start_time = 2132017969;
        public static int storm_force = 2132017974;
        public static int strong_breeze = 2132017975;
        public static int strong_gale = 2132017976;
        public static int subscription_terms = 2132017977;
        public static int sunrise = 2132017979;
        public static int sunset = 2132017980;
        public static int sure = 2132017981;
        public static int tabbar_forecast_title = 2132017984;
        public static int tabbar_map_title = 2132017985;
        public static int tabbar_setting_title = 2132017986;
        public static int tap_to_see_precipitation = 2132017987;
        public static int thick_fog = 2132017990;
        public static int thin_fog_heavy_rain = 2132017991;
        public static int thunderstorm = 2132017992;
        public static int thunderstorm_and_tornado = 2132017993;
        public static int thunderstorm_slight_or_moderate = 2132017994;
        public static int thunderstorm_with_heavy_hail = 2132017995;
        public static int thunderstorm_with_slight_hail = 2132017996;
        public static int to = 2132017998;
        public static int tropical_cyclones = 2132018001;
        public static int typing_name = 2132018003;
        public static int unlock_now = 2132018005;
        public static int usa = 2132018007;
        public static int uv = 2132018008;
        public static int very_clear = 2132018011;
        public static int view_all = 2132018012;
        public static int visbility = 2132018017;
        public static int want_to_know = 2132018019;
        public static int weather = 2132018021;
        public static int weather_description = 2132018022;
        public static int weather_map = 2132018023;
        public static int weather_unavailable = 2132018024;
        public static int whole_gale = 2132018025;
        public static int widget_homescreen_text = 2132018026;
        public static int widget_homescreen_title = 2132018027;
        public static int widget_liveactivity_subtitle = 2132018028;
        public static int widget_liveactivity_text = 2132018029;
        public static int widget_liveactivity_title = 2132018030;
        public static int widget_lockscreen_text = 2132018031;
        public static int widget_lockscreen_title = 2132018032;
        public static int wind_and_fire = 2132018033;
        public static int winds = 2132018034;
        public static int winter_snow_freezing = 2132018035;
        /**
         * Adjacent values are not always consecutive, as 2132018038 followed by 2132018040 shows,
         * so a field's value cannot be predicted from its neighbours.
         */
        public static int you_are_vip_user = 2132018037;
        public static int you_dont_have_any_purchase = 2132018038;
        public static int youre_vip_use = 2132018040;
    }

    /**
     * Style identifiers, holding only the one theme entry.
     */
    public static final class style {

        private style() {}
        public static int Theme_WeatherRadar = 2132083438;
    }

    /**
     * Groups attribute ids for one styled element. BlurView lists the attribute numbers, and each
     * BlurView_ int is a position in that array rather than a resource id.
     */
    public static final class styleable {

        private styleable() {}
        /**
         * Holds exactly one element, 2130968712, which equals attr.blurOverlayColor. The array is
         * public, so any caller can overwrite its elements, and every later read through it would
         * see the change.
         */
        public static int[] BlurView = { 2130968712 };
        /**
         * Index 0 selects the first and only element of BlurView. For example,
         * BlurView[BlurView_blurOverlayColor] yields 2130968712, the attr.blurOverlayColor value.
         * Adding an attribute to BlurView would also need a matching index field equal to that
         * element's position.
         */
        public static int BlurView_blurOverlayColor = 0;
    }

    /**
     * Identifiers of XML resources. Values rise with name order from backup_rules to providerpaths
     * but skip numbers, for example 2132213760 followed by 2132213762.
     */
    public static final class xml {

        private xml() {}
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;
        public static int file_paths = 2132213763;
        public static int locales_config = 2132213767;
        public static int providerpaths = 2132213768;
    }
}
