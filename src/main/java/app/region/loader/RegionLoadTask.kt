/*
 * Reads the bundled regions.json asset off the main thread, builds a LocalRegion from the name and
 * code in each geometry's properties, and appends the list to RegionCache on the main thread. A
 * JSON parse failure yields an empty list.
 */
package app.region.loader

import android.content.Context
import android.os.AsyncTask
import app.region.cache.RegionCache
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class RegionLoadTask(var context: Context) : AsyncTask<Void, Void, List<LocalRegion>>() {
    fun readRegionsJson() : String {
        return try {
            val inputStream = context.assets.open("regions.json")
            // Sizes the buffer by available(), and the single read below relies on that to fetch
            // the whole asset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
    }

    override fun doInBackground(vararg params: Void?): List<LocalRegion> {
        return try {
            val jsonObject = JSONObject(readRegionsJson())
            val features = jsonObject.getJSONObject("objects").getJSONObject("skorea_municipalities_geo")
            val geometries = features.getJSONArray("geometries")

            var idx = 0
            val size = geometries.length()

            val datas = arrayListOf<LocalRegion>()

            if (size > 0) {
                while (true) {
                    // idx is raised before it is used, so idx - 1 walks from 0 to size - 1; with
                    // size 3 the loop reads 0, 1 and 2, then breaks when idx reaches 3.
                    idx += 1

                    val geometry = geometries.getJSONObject(idx - 1)
                    val properties = geometry.getJSONObject("properties")

                    val code = properties.getString("code")
                    val name = properties.getString("name")

                    val region = LocalRegion(name = name, code = code)
                    datas.add(region)

                    if (size <= idx) {
                        break
                    }
                }
            }
            datas
        } catch (e: JSONException) {
            e.printStackTrace()
            return arrayListOf<LocalRegion>()
        }
    }

    /**
     * Runs on the main thread and appends, so running the task twice duplicates every entry.
     */
    override fun onPostExecute(result: List<LocalRegion>) {
        super.onPostExecute(result)
        RegionCache.regions.addAll(result)
    }

}
