/*
 * Reads the installed app's versionName and compares a dotted version string against it, part by
 * part, to decide whether the install is current.
 */
package cn.zaltevel.core.util

import cn.zaltevel.core.base.BaseApplication
import kotlin.math.min

fun getVersion(): String {
    // Any failure while looking up the package info yields an empty string instead.
    runCatching {
        BaseApplication.instance.packageManager.getPackageInfo(
            BaseApplication.instance.packageName,
            0
        ).versionName
    }.onSuccess {
        return it
    }
    return ""
}

/**
 * 判断是否最新版本
 */
fun isLatest(version: String): Boolean {
    // An empty input or an unknown current version both count as latest.
    if (version.isEmpty()) {
        return true
    }
    val currentVersion = getVersion()
    if (currentVersion.isEmpty()) {
        return true
    }
    val versions = version.split(".")
    val currentVersions = currentVersion.split(".")
    // Parts compare as integers, so 1.10 beats 1.9; if all shared parts match, a longer given
    // string is newer, so 1.2.1 against 1.2 gives false.
    for (index in 0 until min(versions.size, currentVersions.size)) {
        if (Integer.parseInt(versions[index]) > Integer.parseInt(currentVersions[index])) {
            return false
        } else if (Integer.parseInt(versions[index]) < Integer.parseInt(currentVersions[index])) {
            return true
        }
    }
    return versions.size <= currentVersions.size
}
