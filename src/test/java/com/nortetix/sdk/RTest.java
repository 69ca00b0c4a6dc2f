/*
 * Checks, under Robolectric at SDK 35, that every constant in the generated R class maps back to
 * its own package-qualified name and that the resource behind it loads as its type. One test walks
 * each nested type class, picks a load check by the class's simple name and counts every field it
 * checks.
 */
package com.nortetix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RTest {

    @Test
    public void everyIdOfRResolvesAndLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        int checked = 0;
        // Each nested class of R is one resource type, and its public fields are static ints, so
        // getInt(null) reads them without an instance.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // For a field x in the string class, the expected name is
                // com.nortetix.sdk:string/x, so an id that resolves to another name fails here.
                assertEquals("com.nortetix.sdk:" + name, resources.getResourceName(id));
                switch (type.getSimpleName()) {
                    case "anim":
                        assertNotNull(name, AnimationUtils.loadAnimation(context, id));
                        break;
                    case "array":
                        assertTrue(name, resources.getStringArray(id).length > 0);
                        break;
                    case "color":
                        // Colors carry no assertion and are only required to resolve.
                        resources.getColor(id, null);
                        break;
                    case "dimen":
                        assertTrue(name, resources.getDimension(id) > 0);
                        break;
                    case "drawable":
                        assertNotNull(name, resources.getDrawable(id, null));
                        break;
                    case "layout":
                        assertNotNull(name, LayoutInflater.from(context).inflate(id, null));
                        break;
                    case "raw":
                        try (InputStream in = resources.openRawResource(id)) {
                            // A first read of -1 means the raw file is empty.
                            assertNotEquals(name, -1, in.read());
                        }
                        break;
                    case "string":
                        assertFalse(name, resources.getString(id).isEmpty());
                        break;
                    case "style":
                        context.getTheme().applyStyle(id, true);
                        break;
                    // Ids are checked by name alone.
                    case "id":
                        break;
                    default:
                        // Any other resource type fails the test until a case is added for it.
                        throw new AssertionError("unexpected resource type " + name);
                }
                checked++;
            }
        }
        // Adding or removing any resource changes this total, so it must track the resource set.
        assertEquals(358, checked);
    }
}
