/*
 * Stand-in for the outside servers the app talks to: the forecast and air-quality service, reverse geocoding
 * and place search, and the app's own backend (device token -> access token -> encrypted map key, alert config).
 * A small loopback HTTP server for tests; it computes its answers from the request (a simple climate model,
 * a small gazetteer, real AES encryption of a generated key), and keeps no outside data.
 */
package co.garrebex.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class WeatherStubServer : AutoCloseable {
    data class Place(val id: String, val name: String, val region: String, val lat: Double, val lng: Double)

    /** The places the stand-in knows; geocoding answers the nearest, search matches names. */
    val places = listOf(
        Place("p-nyc", "New York", "New York", 40.7128, -74.0060),
        Place("p-la", "Los Angeles", "California", 34.0522, -118.2437),
        Place("p-chi", "Chicago", "Illinois", 41.8781, -87.6298),
        Place("p-mia", "Miami", "Florida", 25.7617, -80.1918),
        Place("p-sea", "Seattle", "Washington", 47.6062, -122.3321),
        Place("p-tok", "Tokyo", "Tokyo", 35.6762, 139.6503),
        Place("p-lon", "London", "England", 51.5072, -0.1276),
    )

    /** Requests seen, as "METHOD path?query", for tests to check what the app asked. */
    val requests = CopyOnWriteArrayList<String>()
    /** Bodies posted to the alert-config endpoint. */
    val alertConfigs = CopyOnWriteArrayList<String>()
    /** The map key the backend hands out, encrypted, to the holder of an access token. */
    val mapKey: String = UUID.randomUUID().toString().replace("-", "")

    private val gson = Gson()
    private val random = SecureRandom()
    private val tokens = mutableSetOf<String>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex -> handle(ex) }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = parseQuery(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        requests += "${ex.requestMethod} $path" + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
        val (status, answer) = try {
            route(path, query, body, ex.requestHeaders.getFirst("Authorization"))
        } catch (e: IllegalArgumentException) {
            400 to mapOf("error" to (e.message ?: "bad request"))
        }
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, q: Map<String, String>, body: String, auth: String?): Pair<Int, Any> = when {
        path.endsWith("/forecast") -> 200 to forecast(q)
        path.endsWith("/air-quality") -> 200 to airQuality(q)
        path.endsWith("/geocode/json") -> 200 to geocode(q)
        path.endsWith("/autocomplete") -> 200 to mapOf("predictions" to search(q["input"].orEmpty()))
        path.endsWith("/details") -> places.firstOrNull { it.id == q["placeId"] }
            ?.let { 200 to mapOf("id" to it.id, "name" to it.name, "lat" to it.lat, "lng" to it.lng) }
            ?: (404 to mapOf("error" to "no such place"))
        path.contains("token", ignoreCase = true) -> 200 to mapOf("token" to newAccessToken())
        path.contains("key", ignoreCase = true) -> {
            val token = auth?.removePrefix("Bearer ")?.trim()
            if (token == null || token !in tokens) 401 to mapOf("error" to "unknown access token")
            else 200 to mapOf("key" to encryptCryptoJs(mapKey, token.split(".")[2]))
        }
        path.contains("alert", ignoreCase = true) -> {
            alertConfigs += body
            200 to (gson.fromJson(body.ifBlank { "{}" }, Map::class.java) + mapOf("_id" to UUID.randomUUID().toString()))
        }
        else -> 404 to mapOf("error" to "unknown path $path")
    }

    // ---- forecast: a plain climate model from latitude, day of year and hour --------------------------------

    private fun temperatureC(lat: Double, epochSec: Long): Double {
        val day = (epochSec / 86400) % 365
        val hour = (epochSec % 86400) / 3600.0
        val season = cos(2 * PI * (day - 196) / 365) * (if (lat >= 0) 1 else -1)
        val base = 27 - abs(lat) * 0.45 + season * abs(lat) * 0.25
        return base + 5 * sin(2 * PI * (hour - 9) / 24)
    }

    private fun rainChance(lat: Double, lng: Double, epochSec: Long): Int {
        val h = epochSec / 3600
        return ((sin(h / 7.0 + lat) * 0.5 + 0.5) * 100 * (0.4 + 0.6 * abs(sin(lng + h / 29.0)))).roundToInt()
    }

    private fun code(chance: Int, tempC: Double) = when {
        chance > 80 -> if (tempC < 0) 73 else 63
        chance > 60 -> if (tempC < 0) 71 else 61
        chance > 40 -> 3
        chance > 20 -> 2
        else -> 0
    }

    private fun unit(c: Double, fahrenheit: Boolean) = if (fahrenheit) (c * 9 / 5 + 32) else c
    private fun r1(d: Double) = (d * 10).roundToInt() / 10.0

    private fun forecast(q: Map<String, String>): Map<String, Any> {
        val lat = q["latitude"]?.toDoubleOrNull() ?: throw IllegalArgumentException("latitude")
        val lng = q["longitude"]?.toDoubleOrNull() ?: throw IllegalArgumentException("longitude")
        val days = q["forecast_days"]?.toIntOrNull() ?: 7
        val f = q["temperature_unit"] == "fahrenheit"
        val tUnit = if (f) "°F" else "°C"
        val now = System.currentTimeMillis() / 1000
        val start = now - now % 86400
        val hours = (0 until days * 24).map { start + it * 3600L }
        val hourlyVars = q["hourly"].orEmpty().split(',').filter { it.isNotBlank() }
        val hourly = mutableMapOf<String, Any>("time" to hours)
        for (v in hourlyVars) hourly[v] = hours.map { t -> hourlyValue(v, lat, lng, t, f) }
        val dayStarts = (0 until days).map { start + it * 86400L }
        val daily = mutableMapOf<String, Any>("time" to dayStarts)
        for (v in q["daily"].orEmpty().split(',').filter { it.isNotBlank() }) {
            daily[v] = dayStarts.map { d -> dailyValue(v, lat, lng, d, f) }
        }
        val nowTemp = temperatureC(lat, now)
        val nowChance = rainChance(lat, lng, now)
        val hourOfDay = (now % 86400) / 3600
        return mapOf(
            "latitude" to lat, "longitude" to lng, "timezone" to "GMT", "utc_offset_seconds" to 0,
            "current_weather" to mapOf(
                "time" to now - now % 900, "interval" to 900, "temperature" to r1(unit(nowTemp, f)),
                "windspeed" to r1(8 + 6 * abs(sin(now / 5000.0))), "winddirection" to (now / 600 % 360).toInt(),
                "is_day" to if (hourOfDay in 6..18) 1 else 0, "weathercode" to code(nowChance, nowTemp)
            ),
            "current_weather_units" to mapOf(
                "time" to "unixtime", "interval" to "seconds", "temperature" to tUnit, "windspeed" to "km/h",
                "winddirection" to "°", "is_day" to "", "weathercode" to "wmo code"
            ),
            "hourly_units" to hourlyVars.associateWith { hourlyUnit(it, tUnit) } + ("time" to "unixtime"),
            "hourly" to hourly,
            "daily_units" to daily.keys.associateWith { dailyUnit(it, tUnit) },
            "daily" to daily,
        )
    }

    private fun hourlyUnit(v: String, tUnit: String) = when {
        v.contains("temperature") -> tUnit
        v.contains("probability") || v.contains("humidity") -> "%"
        v.contains("pressure") -> "hPa"
        v == "visibility" -> "m"
        v == "weather_code" -> "wmo code"
        else -> "mm"
    }

    // A unit for every daily variable asked, as the real service gives.
    private fun dailyUnit(v: String, tUnit: String) = when {
        v == "time" || v == "sunrise" || v == "sunset" -> "unixtime"
        v.contains("temperature") -> tUnit
        v.contains("probability") -> "%"
        v == "precipitation_hours" -> "h"
        v.startsWith("precipitation") -> "mm"
        v.startsWith("wind") -> "km/h"
        v.startsWith("weather") -> "wmo code"
        else -> ""
    }

    private fun hourlyValue(v: String, lat: Double, lng: Double, t: Long, f: Boolean): Any {
        val c = temperatureC(lat, t)
        val chance = rainChance(lat, lng, t)
        return when (v) {
            "temperature_2m" -> r1(unit(c, f))
            "apparent_temperature" -> r1(unit(c - 1.5, f))
            "precipitation_probability" -> chance
            "precipitation", "rain", "showers" -> if (chance > 60) r1((chance - 60) / 10.0) else 0.0
            "snowfall", "snow_depth" -> if (chance > 60 && c < 0) r1((chance - 60) / 20.0) else 0.0
            "weather_code" -> code(chance, c)
            "surface_pressure" -> r1(1013 - chance / 10.0)
            "relative_humidity_2m" -> (40 + chance / 2)
            "visibility" -> 24000 - chance * 100
            else -> 0
        }
    }

    private fun dailyValue(v: String, lat: Double, lng: Double, d: Long, f: Boolean): Any {
        val temps = (0 until 24).map { temperatureC(lat, d + it * 3600L) }
        val chances = (0 until 24).map { rainChance(lat, lng, d + it * 3600L) }
        return when (v) {
            "weathercode", "weather_code" -> code(chances.max(), temps.average())
            "temperature_2m_max" -> r1(unit(temps.max(), f))
            "temperature_2m_min" -> r1(unit(temps.min(), f))
            "sunrise" -> d + 6 * 3600
            "sunset" -> d + 18 * 3600
            "precipitation_sum" -> r1(chances.sumOf { if (it > 60) (it - 60) / 10.0 else 0.0 })
            "precipitation_hours" -> chances.count { it > 60 }
            "windspeed_10m_max" -> r1(10 + 8 * abs(sin(d / 86400.0)))
            "precipitation_probability_max" -> chances.max()
            "uv_index_max" -> r1((10 - abs(lat) / 10).coerceAtLeast(1.0))
            else -> 0
        }
    }

    private fun airQuality(q: Map<String, String>): Map<String, Any> {
        val lat = q["latitude"]?.toDoubleOrNull() ?: throw IllegalArgumentException("latitude")
        val lng = q["longitude"]?.toDoubleOrNull() ?: throw IllegalArgumentException("longitude")
        val now = System.currentTimeMillis() / 1000
        val start = now - now % 86400
        val hours = (0 until 5 * 24).map { start + it * 3600L }
        return mapOf(
            "latitude" to lat, "longitude" to lng, "elevation" to 10.0, "generationtime_ms" to 0.1,
            "timezone" to "GMT", "timezone_abbreviation" to "GMT", "utc_offset_seconds" to 0,
            "hourly_units" to mapOf("time" to "unixtime", "european_aqi" to "EAQI"),
            "hourly" to mapOf(
                "time" to hours,
                "european_aqi" to hours.map { (20 + 30 * abs(sin(it / 20000.0 + lng))).roundToInt() }
            )
        )
    }

    // ---- geocoding and place search -------------------------------------------------------------------------

    private fun nearest(lat: Double, lng: Double) =
        places.minBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }

    private fun geocode(q: Map<String, String>): Map<String, Any> {
        val (lat, lng) = q["latlng"]?.split(',')?.map { it.trim().toDouble() }
            ?: throw IllegalArgumentException("latlng")
        val p = nearest(lat, lng)
        fun result(name: String, type: String) = mapOf(
            "formatted_address" to "$name, ${p.region}",
            "types" to listOf(type, "political"),
            "address_components" to listOf(
                mapOf("long_name" to name, "short_name" to name, "types" to listOf(type, "political"))
            ),
            "geometry" to mapOf("location" to mapOf("lat" to p.lat, "lng" to p.lng), "location_type" to "APPROXIMATE")
        )
        return mapOf(
            "plus_code" to mapOf("compound_code" to p.name, "global_code" to p.id),
            "results" to listOf(result(p.name, "locality"), result(p.region, "administrative_area_level_1")),
            "status" to "OK"
        )
    }

    private fun search(input: String) = places
        .filter { input.isNotBlank() && (it.name.contains(input, true) || it.region.contains(input, true)) }
        .map { mapOf("placeId" to it.id, "fullText" to "${it.name}, ${it.region}") }

    // ---- backend ---------------------------------------------------------------------------------------------

    private fun b64url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun newAccessToken(): String {
        val sig = ByteArray(24).also { random.nextBytes(it) }
        val token = b64url("""{"alg":"HS256"}""".toByteArray()) + "." +
            b64url("""{"exp":${System.currentTimeMillis() / 1000 + 3600}}""".toByteArray()) + "." + b64url(sig)
        synchronized(tokens) { tokens += token }
        return token
    }

    /** OpenSSL "Salted__" AES-256-CBC with the MD5 key derivation, as CryptoJS writes it. */
    private fun encryptCryptoJs(plain: String, password: String): String {
        val salt = ByteArray(8).also { random.nextBytes(it) }
        val md = MessageDigest.getInstance("MD5")
        val keyIv = ByteArray(48)
        var prev = ByteArray(0)
        var off = 0
        while (off < 48) {
            md.reset(); md.update(prev); md.update(password.toByteArray()); md.update(salt)
            prev = md.digest()
            val n = minOf(prev.size, 48 - off)
            System.arraycopy(prev, 0, keyIv, off, n); off += n
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyIv.copyOf(32), "AES"), IvParameterSpec(keyIv.copyOfRange(32, 48)))
        return Base64.getEncoder().encodeToString("Salted__".toByteArray() + salt + cipher.doFinal(plain.toByteArray()))
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
