/*
 * Once registered for activity lifecycle callbacks, it adds each created activity to a list and
 * removes it on destroy. finishActivities finishes the listed activities that are instances of any
 * given class, and exit finishes all of them.
 */
package cn.zaltevel.core.wrapper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Keeps the open screens, so that a flow can close several of them at once.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun finishActivities(vararg classes: KClass<out Activity>) {
        // isInstance also matches subclasses; filter builds a new list before any activity is
        // finished.
        activities.filter { activity -> classes.any { it.isInstance(activity) } }.forEach { it.finish() }
    }

    fun exit() {
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
