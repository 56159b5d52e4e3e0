/*
 * Checks that the resource ids pinned in public.xml match both the generated R constants and the
 * ids resolved by name at run time.
 */
package com.britedex.dizhenyujingpro;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** Each resource that the app defines (public.xml pins them all) has R.java's number in the compiled table. */
    @Test
    public void eachDefinedResourceHasTheNumberOfRJava() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Only self-closing tags with type, name and id in this order and spacing match. Any other
        // form is skipped and shows up as a shortfall against the count of 113.
        Matcher pin = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"/>")
                .matcher(Files.readString(Path.of("src/main/res/values/public.xml")));
        int pinned = 0;
        while (pin.find()) {
            String type = pin.group(1), name = pin.group(2);
            // R field names replace the dots in resource names with underscores, as aapt does.
            Field field = Class.forName(R.class.getName() + "$" + type).getField(name.replace('.', '_'));
            int id = field.getInt(null);
            assertEquals(name, Integer.parseInt(pin.group(3), 16), id);
            assertEquals(id, res.getIdentifier(name, type, "com.britedex.dizhenyujingpro"));
            pinned++;
        }
        assertEquals(113, pinned);
    }
}
