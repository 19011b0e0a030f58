/*
 * A single read-only map of default values, keyed by configuration name. Every value is a String:
 * numbers and flags such as "5" or "false" are stored as text. Structured settings are JSON
 * documents held in raw strings, covering product ids, subscription cards, ad limits, translations
 * and chat limits. Each consumer therefore has to parse the text itself. Several strings carry
 * braced placeholders such as {price}, {daytrial}, {today} or {json_string}, which callers must
 * replace before the text is shown or sent.
 */
package co.garrebex.weather_radar.data.remote_config

/**
 * trimIndent removes only the indent shared by all non-blank lines, plus a blank first or last
 * line. In content_question_gpt, lines such as "Today is" have no indent, so the four spaces
 * before "You are" stay in the prompt. product_ids and forecast_premium skip trimIndent, leaving
 * their indentation in place, which JSON parsing ignores. Entries in one JSON array do not share
 * the same fields; for example, only some carry buttonText or isShowSub, so readers must tolerate
 * missing fields. Keys are unchecked strings that must match the reader's exactly.
 */
val defaultConfigs: Map<String, Any> = mapOf(
    "product_ids" to """      {
  "subscriptions": [
    "noaa.weather.radar.subs.weekly",
    "noaa.weather.radar.subs.monthly",
    "noaa.weather.radar.subs.yearly"
  ],
  "iaps": []
}""",

    "adjust_tokens" to """{}""",

    "subscription_items" to """[
  {
    "id": "weekly",
    "productId": "noaa.weather.radar.subs.weekly",
    "name": "Weekly Plan",
    "subName": "{price}/Week",
    "discount": 0,
    "dayTrial": 0,
    "trialText": "",
    "order": 0,
    "isActive": true,
    "isHighlighted": true
  },
  {
    "id": "monthly",
    "productId": "noaa.weather.radar.subs.monthly",
    "name": "Monthly Plan",
    "subName": "{price/Month",
    "discount": 0,
    "dayTrial": 0,
    "trialText": "",
    "order": 0,
    "isActive": false,
    "isHighlighted": true,
    "buttonText": "Get 1 month for {price}",
    "promotionText": "{daytrial} day-free trial"
  },
  {
    "id": "yearly",
    "productId": "noaa.weather.radar.subs.yearly",
    "name": "Yearly Plan",
    "subName": "{price}/Year",
    "discount": 0,
    "dayTrial": 0,
    "order": 1,
    "isActive": true,
    "isHighlighted": false,
    "buttonText": "Get 1 year for {price}"
  },
  {
    "id": "lifetime",
    "productId": "speakerconnect.lifetime",
    "name": "Lifetime",
    "subName": "",
    "discount": 0,
    "dayTrial": 0,
    "order": 1,
    "isActive": true,
    "isHighlighted": false,
    "buttonText": "Get lifetime for {price}"
  }
]
""".trimIndent(),

    "time_count_remove_ads" to "5",

    "time_count_close_subs" to "3",

    "forecast_premium" to """[
    {
        "type": "Feels",
        "isPremium:": false
    },
    {
        "type": "Winds",
        "isPremium:": false
    },
    {
        "type": "Humidity",
        "isPremium:": false
    },
    {
        "type": "Presure",
        "isPremium:": false
    },
    {
        "type": "UV",
        "isPremium:": true
    },
    {
        "type": "Visbility",
        "isPremium:": false
    },
    {
        "type": "AQI",
        "isPremium:": true
    },
    {
        "type": "Sunset",
        "isPremium:": false
    },
    {
        "type": "Precipitation",
        "isPremium:": false
    },
    {
        "type": "Sunrise",
        "isPremium:": false
    }
]""",

    "ad_limit_control" to """{
  "interstitialAds": [
    {
        "type": "bottom_bar",
        "description": "",
        "limit": 2
    },
    {
        "type": "search_result",
        "description": "",
        "limit": 2
    },
    {
        "type": "add_favorite",
        "description": "",
        "limit": 1
    },
    {
        "type": "change_map",
        "description": "",
        "limit": 1,
        "isShowSub": false
    },
    {
        "type": "fires",
        "description": "",
        "limit": 0,
        "isShowSub": true
    },
    {
        "type": "hurricane",
        "description": "",
        "limit": 0,
        "isShowSub": true
    },
    {
        "type": "lightening",
        "description": "",
        "limit": 0,
        "isShowSub": true
    }
  ],
  "rewardAds": [
    {
      "type": "change_map",
      "description": "",
      "limit": 1
    }
  ],
  "nativeAds": [
    {
      "type": "change_map",
      "description": "",
      "isEnable": true
    }
  ],
  "bannerAds": [
    {
      "type": "intro",
      "description": "",
      "isEnable": true
    },
    {
      "type": "forecast",
      "description": "",
      "isEnable": true
    },
    {
      "type": "setting",
      "description": "",
      "isEnable": true
    },
    {
      "type": "home",
      "description": "",
      "isEnable": true
    },
    {
      "type": "search",
      "description": "",
      "isEnable": true
    }
  ]
}
""".trimIndent(),

    "multi_language" to """{
  "en": {
    "weekly_plan": "Weekly Plan",
    "yearly_plan": "Yearly Plan",
    "subname_week": "{price}/Week",
    "subname_yearly": "{price}/Year"
  },
  "ja": {
    "weekly_plan": "週ごとのプラン",
    "yearly_plan": "年間プラン",
    "subname_week": "{price}/週",
    "subname_yearly": "{price}/年"
  }
}""".trimIndent(),

    "turn_on_favorite" to "false",

    "key_interesting" to "38A9EC1C989B99008639334276130AD4ED3EA88C105EEA3410CB0DA863081AEE76561D6325D4CB2B2508C17A682C5A9C",

    "api_definition" to "FCF8C515B8DE0F43F0751EDE53132190B3ECD3C93CD6C382ED44F2ED03F2EC68AD35341AF0E19C7B6A2273B26C862468BE46AB006AAA83DB17BA886D79A64FBFB9C41EFEB7A41053BE7E56B33AF34859041E280A8D0AAB86ADA62AA8ADDE5982FF844F450A7D2F1EE8055838FEE408F820F172AAAC25778FA5E19C30F842F8CFBC03ED4892FA74A774EA32940905552D0CE378E0D0DB475E9C2F720113CFF2BBE927C03230CEC92B4B94A4F219F0CF8E63F78D842B865A36A4017244BE62E2A641B0BAC7B26F8DF24745A89CBF5546DFFB16B9FE25C7EA45F6E01769ED8227676025FA914FE2ED684C17919D139129B496F87CC7D4CF2D60BB35AA3103000AACB3FC8D38FC37A987F2F2BB83A75FF5AB8C65FA9FB86F228276C5B7413A8A52E8C2DA9C547889DBB515CC490D74A00ABD7E91C48A5C77D1907DA39A61ADC3514D140D0297B807A1CE12928CE49BE7417AC33A7E0EA93D9BD84039E72145C879D40533A86EE59B5D77E8DE478AAE2C0A9D827FE2DF9C02A15DF0C978A36ECA787EAD35341AF0E19C7B6A2273B26C862468BE46AB006AAA83DB17BA886D79A64FBF35995E7567C7636010468E6ED99FD28046A1DB51DD5D8A2D6DC7D4535BC93A41D4E67D569B4D35DCA35019620D35C482F8D318C3686146F7385A23DA1B9D29F5D31057BF988F042DB332F787C06757B030CEDD2CB4429723C5316DB99E69739F463E1589C1AA302E93F7037A8251620D1B0B06E7F360177B39D09A447AB56C9BC9A77EC09C353C11A39F61BF0B46075C2D0D50737D86DB50882EAF37B4AB34B9665842CFBC33F07379A108E31C374FCF79C89E8C4F9FF9DD0ADFB4423366AB672425A715D9DDDB6E1AFAD44F6BFE6E616082AFE8629B140564FC6186A6E4B18AE9C23C6B5F31A08FCA61914626CC8986C4374B98F3BFEA57706E8221027488711EFB72456CA45B3C91DA73FA55F50590E9B19499CB9823E7F7A75AC5BF179362EFE8AFE3879A13A551EFFDE8BC6DA6D8D79DEAECE44D887AB81843885BC8F01198CB7F54491464ABFDEE0F115863163A04BE916206DA177AA7B79307636D138094212528EB65109C304A5E1A9C280E528BFFDC12F352CC91A0116F3E9543BBA24949ACF16A9B00D6CFBED1DAE30806C3B22AB91EDC94E9C4A595B8ED8E616A0C",


    "content_question_gpt" to """    You are a weather assistant.
Today is {today}

User have a question:
Question: {content}
User Location: {landmark}
User Coordinates: {location}
User Preference: {degree_unit}

There are two scenarios to consider:

CASE 1: If the user's question refers to a location different from {landmark}, respond only with:
"To search for a location different from your current position, go to the home screen and enter the new place in the search bar. After that, you can return to the AI forecast screen anytime by clicking on the AI forecast icon." Then stop further processing.

CASE 2: If the question does not mention a different location, continue with the following instructions.
Use the json at the end to response, and don't mention we use JSON or realtime data
Example Format:

Mon, 15 Feb:
Temperature: x°.
Wind: Light breeze at x km/h coming from the north.
Humidity: x%.
Rain: Light showers expected in the afternoon and evening.
AQI: x - A risk for some people, particularly.
UV: x - High.
--------------------------------------------

Main field in json:
- daily: (String array) A list of daily weather variable aggregations which should be returned. Values can be comma separated, or multiple
- hourly: (String array) A list of weather variables which should be returned. Values can be comma separated, or multiple
- current: A list of weather variables to get current conditions.
- temperature_unit, wind_speed_unit, precipitation_unit...: Units of response
- weather_code: Weather condition as a numeric code. Follow WMO weather interpretation codes.
{0:Clear sky,1:Mainly clear,2:Mainly partly cloudy,3:Mainly overcast,45:Fog,48:Depositing rime fog,51:Drizzle: Light,53:Drizzle: Moderate,55:Drizzle: Dense,56:Freezing Drizzle,57:Freezing Drizzle,61:Rain: Slight,63:Rain: Moderate,65:Rain: Heavy,66:Freezing Rain,67:Freezing Rain,71:Snow fall,73:Snow fall,75:Snow fall,77:Snow grains,80:Rain showers,81:Rain showers,82:Rain showers,85:Snow showers,86:Snow showers,95:Thunderstorm,96:Thunderstorm,99:Thunderstorm,100:Not determined}

JSON: 
{json_string}""".trimIndent(),

    "ai_chat_config" to """{
  "limit_send_message": 1,
  "user_action": [
    {
      "type": "speaker",
      "isPremium": true
    },
    {
      "type": "copy",
      "isPremium": true
    },
    {
      "type": "share",
      "isPremium": true
    }
  ]
}
""".trimIndent(),
    "is_rating_in_app" to "false",
    "is_show_ai_chat" to "true",

    )
