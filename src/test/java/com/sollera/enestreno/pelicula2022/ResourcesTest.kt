/*
 * Walks each nested class of R by reflection and compares every field with the identifier the
 * running resources give that name, skipping names they don't resolve.
 */
package com.sollera.enestreno.pelicula2022

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every resource the app ships resolves at run time under the number the committed R gives it. */
class ResourcesTest : AppTest() {

    @Test
    fun shippedResourcesKeepTheirCommittedNumbers() {
        val context = RuntimeEnvironment.getApplication()
        var shipped = 0
        for (type in R::class.java.declaredClasses) {
            for (field in type.fields) {
                // Style fields hold underscores where the style names have dots, so these are
                // turned back before lookup.
                val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                val id = context.resources.getIdentifier(name, type.simpleName, context.packageName)
                if (id == 0) continue
                assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                shipped++
            }
        }
        // The floor of 179 makes the test fail when almost nothing resolves.
        assertTrue("only $shipped resources shipped", shipped >= 179)
    }
}
