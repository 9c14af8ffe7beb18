/*
 * copyProperties groups dst's one-argument instance setters by the name after "set", then asks
 * propertyName for a name for each public method of src. It reads that getter and writes the value
 * to the first setter with the same name whose parameter accepts it. A failure to read or write
 * one property is logged, and the copy goes on with the next property. The check in accepts only
 * unboxes primitives, so an Integer value never reaches a setX(long).
 */
package top.prinetec.base.util

import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Copies bean properties by name: every public getX()/isX() of src whose value fits a public
 * setX(..) of dst is written to dst. Properties only one side has are left alone.
 */
object BeanUtil {

    @JvmStatic
    fun copyProperties(src: Any, dst: Any) {
        // setX(String) and setX(Object) both land under "X", so overloads are tried in the order
        // getMethods returns them.
        val setters = dst.javaClass.methods
            .filter { it.name.startsWith("set") && it.parameterTypes.size == 1 && !Modifier.isStatic(it.modifiers) }
            .groupBy { it.name.substring(3) }
        for (getter in src.javaClass.methods) {
            val name = propertyName(getter) ?: continue
            val candidates = setters[name] ?: continue
            val value = try {
                getter.invoke(src)
            } catch (e: Exception) {
                LogUtil.logE("BeanUtil", "read $name failed", e)
                continue
            }
            candidates.firstOrNull { accepts(it.parameterTypes[0], value) }?.let {
                try {
                    it.invoke(dst, value)
                } catch (e: Exception) {
                    LogUtil.logE("BeanUtil", "write $name failed", e)
                }
            }
        }
    }

    private fun propertyName(method: Method): String? {
        if (method.parameterTypes.isNotEmpty() || Modifier.isStatic(method.modifiers)) return null
        // Leaves out getClass, which every object has and which would otherwise be read as a
        // "Class" property.
        if (method.declaringClass == Any::class.java) return null
        val name = method.name
        return when {
            name.startsWith("get") && name.length > 3 -> name.substring(3)
            // An isX name counts only with a boolean or Boolean return, so an isEmpty() that
            // returns Int is skipped.
            name.startsWith("is") && name.length > 2 &&
                (method.returnType == Boolean::class.javaPrimitiveType || method.returnType == java.lang.Boolean::class.java) ->
                name.substring(2)
            else -> null
        }
    }

    private fun accepts(type: Class<*>, value: Any?): Boolean {
        // A null value may go to any object parameter but never to a primitive one.
        if (value == null) return !type.isPrimitive
        val boxed = if (type.isPrimitive) primitiveWrappers[type] else type
        return boxed != null && boxed.isInstance(value)
    }

    private val primitiveWrappers: Map<Class<*>, Class<*>> = mapOf(
        Int::class.javaPrimitiveType!! to java.lang.Integer::class.java,
        Long::class.javaPrimitiveType!! to java.lang.Long::class.java,
        Boolean::class.javaPrimitiveType!! to java.lang.Boolean::class.java,
        Double::class.javaPrimitiveType!! to java.lang.Double::class.java,
        Float::class.javaPrimitiveType!! to java.lang.Float::class.java,
        Short::class.javaPrimitiveType!! to java.lang.Short::class.java,
        Byte::class.javaPrimitiveType!! to java.lang.Byte::class.java,
        Char::class.javaPrimitiveType!! to java.lang.Character::class.java,
    )
}
