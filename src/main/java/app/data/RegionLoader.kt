/*
 * Reads the bundled regions.json on a background thread, extracts each geometry's code and name as
 * a DBRegion, and publishes the list to RegionStore.regions when done. Any read or parse failure
 * yields an empty list, which still replaces the stored regions.
 */
package app.data

import android.content.Context
import android.os.AsyncTask
import app.regions.RegionStore
import com.selmerex.koreamapv2.db.vo.DBRegion
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class RegionLoader(private val context: Context) : AsyncTask<Void, Void, List<DBRegion>>() {

    private fun readRegionsJson(): String {
        try {
            val inputStream = context.assets.open("regions.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    override fun doInBackground(vararg params: Void?): List<DBRegion> {
        try {
            val json = readRegionsJson()
            // Expected path is objects.skorea_municipalities_geo.geometries, an array whose items
            // each hold properties.code and properties.name; a missing key throws JSONException.
            val regions = JSONObject(json).getJSONObject("objects").getJSONObject("skorea_municipalities_geo").getJSONArray("geometries")
            val result = mutableListOf<DBRegion>()
            for (i in 0 until regions.length()) {
                val obj = regions.getJSONObject(i)
                val properties = obj.getJSONObject("properties")
                val code = properties.getString("code")
                val name = properties.getString("name")
                result.add(DBRegion(code, name))
            }
            return result
        } catch (e: JSONException) {
            e.printStackTrace()
            return mutableListOf()
        }
    }

    /**
     * This runs on the main thread, so RegionStore.regions is only replaced from there.
     */
    override fun onPostExecute(result: List<DBRegion>) {
        super.onPostExecute(result)
        RegionStore.regions = result.toMutableList()
    }
}
