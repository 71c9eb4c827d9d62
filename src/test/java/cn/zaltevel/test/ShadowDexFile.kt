package cn.zaltevel.test

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * Does the host's part for ARouter under Robolectric, which runs no dex files: every DexFile lists
 * the classes of ARouter's generated routes package that lie in folders of the JVM class path.
 */
@Implements(DexFile::class)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> = Collections.enumeration(routeClasses())

    @Implementation
    protected fun close() {
    }

    companion object {
        private const val ROUTES = "com/alibaba/android/arouter/routes"

        @JvmStatic
        @Implementation
        protected fun loadDex(sourcePathName: String, outputPathName: String?, flags: Int): DexFile =
            ReflectionHelpers.callConstructor(DexFile::class.java, ClassParameter.from(String::class.java, sourcePathName))

        private fun routeClasses(): List<String> =
            ShadowDexFile::class.java.classLoader!!.getResources(ROUTES).toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list()!!.filter { name -> name.endsWith(".class") } }
                .map { "$ROUTES/${it.removeSuffix(".class")}".replace('/', '.') }
    }
}
