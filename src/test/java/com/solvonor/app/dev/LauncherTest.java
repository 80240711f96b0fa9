/*
 * Checks that the package manager reports the app's launcher entry: its label matches the app_name
 * string, and its icon and theme are the expected resources.
 */
package com.solvonor.app.dev;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
  @Test
  public void launcherShowsTheAppsLabelIconAndTheme() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager packageManager = context.getPackageManager();
    // Flags of 0 request the basic ApplicationInfo, which already carries the label, icon and
    // theme.
    ApplicationInfo app = packageManager.getApplicationInfo(context.getPackageName(), 0);
    assertEquals(context.getString(R.string.app_name), packageManager.getApplicationLabel(app).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }
}
