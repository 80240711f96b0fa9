/*
 * Walks each nested type class of the app's R and of the blur library's R. For each field, it
 * checks that the id resolves back to the same resource type and entry name, and it counts the
 * fields checked.
 */
package com.solvonor.app.dev;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
  @Test
  public void everyFieldOfBothRClassesNamesItsResourceAtItsId() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int checked = 0;
    for (Class<?> r : new Class<?>[] {R.class, com.eightbitlab.blurview.R.class}) {
      for (Class<?> type : r.getDeclaredClasses()) {
        // styleable holds attribute index arrays and offsets rather than resource ids, so it is
        // skipped.
        if (type.getSimpleName().equals("styleable")) {
          continue;
        }
        for (Field field : type.getDeclaredFields()) {
          int id = field.getInt(null);
          // Style names use dots but their R fields use underscores, so Theme_App_SplashScreen is
          // compared as Theme.App.SplashScreen.
          String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
          assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
          assertEquals(field.toString(), name, resources.getResourceEntryName(id));
          checked++;
        }
      }
    }
    // The fixed total fails the test whenever resources are added or removed.
    assertEquals(327, checked);
  }
}
