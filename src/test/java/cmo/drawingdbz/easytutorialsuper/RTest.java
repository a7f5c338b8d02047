/*
 * Checks that every resource id in R appears in the aapt dump of the packaged resources under its
 * type and name, then checks that the app label string is present.
 */
package cmo.drawingdbz.easytutorialsuper;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdOfRIsPackagedUnderItsTypeAndName() throws Exception {
        // The "\A" delimiter makes next() return the whole aapt output as one string.
        String dump = new Scanner(new ProcessBuilder("aapt", "dump", "--values", "resources", "target/resources.ap_")
                .start().getInputStream(), "UTF-8").useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds int arrays and attribute indexes rather than packaged entries, so
            // it is skipped.
            if (type == R.styleable.class) continue;
            for (Field f : type.getFields()) {
                // For example, id 2130837504 in R.string named app_name becomes "resource
                // 0x7f020000 [\w.]+:string/app[._]name:", so a dotted resource name still matches.
                String entry = String.format("resource 0x%08x [\\w.]+:%s/%s:",
                        f.getInt(null), type.getSimpleName(), f.getName().replace("_", "[._]"));
                assertTrue(entry, Pattern.compile(entry).matcher(dump).find());
            }
        }
        assertTrue(dump.contains("\"Easy Tutorial\""));
    }
}
