package cn.zaltevel.core.util

import android.content.Context

object SharePreferenceUtils {

    /**
     * Reads key from the SharedPreferences file; type 0 asks for a String, "" when unset, any other
     * type for the value as stored.
     */
    fun getAttributeByKey(context: Context, fileName: String, key: String, type: Int): Any {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return if (type == 0) sp.getString(key, "") ?: "" else sp.all[key] ?: ""
    }

    fun saveOrUpdateAttributes(context: Context, fileName: String, attributes: Map<String, String?>) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        attributes.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }
}
