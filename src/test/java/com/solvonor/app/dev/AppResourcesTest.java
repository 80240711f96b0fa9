/*
 * Verifies under Robolectric that the app's packaged resources resolve as the app relies on. Theme
 * attributes must point at specific colour resources. Configuration strings and dev-server values
 * must hold fixed or non-empty values. Drawables and raw files must be reachable both by generated
 * id and by name lookup. The XML config files must parse with the expected root tag. Every test
 * reads from the shared application context and its Resources.
 */
package com.solvonor.app.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  /** The colour resource that a theme's attribute refers to. */
  private int themeColor(int theme, int attr) {
    TypedValue value = new TypedValue();
    // Passing false stops resolveAttribute from following references, so value.data holds the
    // colour resource id rather than the colour itself. The assertion fails when the theme lacks
    // the attribute.
    assertTrue(new ContextThemeWrapper(context, theme).getTheme().resolveAttribute(attr, value, false));
    // A colour literal in the theme would give another type, and its data would not be a resource
    // id.
    assertEquals(TypedValue.TYPE_REFERENCE, value.type);
    return value.data;
  }

  @Test
  public void themesGiveTheirWindowBackgroundAndPrimaryColour() {
    assertEquals(R.color.activityBackground, themeColor(R.style.AppTheme, android.R.attr.windowBackground));
    assertEquals(R.color.colorPrimary, themeColor(R.style.AppTheme, android.R.attr.colorPrimary));
    assertEquals(R.color.splashscreen_background,
        themeColor(R.style.Theme_App_SplashScreen, android.R.attr.windowBackground));
    assertEquals(R.color.colorPrimary, themeColor(R.style.Theme_App_SplashScreen, android.R.attr.colorPrimary));
  }

  @Test
  public void settingsReadAsStrings() {
    assertEquals("contain", context.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("automatic", context.getString(R.string.expo_system_ui_user_interface_style));
    for (int id : new int[] {R.string.gcm_defaultSenderId, R.string.google_api_key, R.string.google_app_id,
        R.string.google_crash_reporting_api_key, R.string.google_storage_bucket, R.string.project_id}) {
      // Only non-emptiness is checked here; these values are not compared against anything.
      assertFalse(context.getString(id).isEmpty());
    }
  }

  @Test
  public void devServerIsOnThisMachine() {
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void imagesOpenByIdAndByName() {
    assertNotNull(context.getDrawable(R.drawable.notification_icon));
    assertEquals(0xFF023C69, context.getColor(R.color.notification_icon_color));
    // getIdentifier maps a name to the same id as the generated R field, and an unknown name
    // yields 0 instead of throwing, which the last assertion relies on.
    int id = resources.getIdentifier("assets_images_packs_nova", "drawable", context.getPackageName());
    assertEquals(R.drawable.assets_images_packs_nova, id);
    assertNotNull(context.getDrawable(id));
    assertEquals(0, resources.getIdentifier("assets_images_packs_missing", "drawable", context.getPackageName()));
  }

  @Test
  public void soundsAndFontsOpenByIdAndByName() throws Exception {
    for (String name : new String[] {"assets_sounds_flip", "node_modules_expogooglefonts_inter_400regular_inter_400regular"}) {
      int id = resources.getIdentifier(name, "raw", context.getPackageName());
      // Reflection reads the generated R.raw field of the same name, so each name lookup is
      // checked against its compiled id.
      assertEquals(R.raw.class.getField(name).getInt(null), id);
      // Opening and then closing the stream shows the raw file is actually packaged, not just
      // declared.
      try (InputStream in = resources.openRawResource(id)) {
        assertNotNull(in);
      }
    }
  }

  @Test
  public void platformConfigsParse() throws Exception {
    String[][] configs = {
      {"network_security_config", "network-security-config"},
      {"solvonor_backup_rules", "full-backup-content"},
      {"solvonor_data_extraction_rules", "data-extraction-rules"},
    };
    for (String[] config : configs) {
      XmlResourceParser parser = resources.getXml(R.xml.class.getField(config[0]).getInt(null));
      // Skips the document start and any events before the root element, whose name is then
      // compared with the expected tag.
      while (parser.next() != XmlPullParser.START_TAG) {}
      assertEquals(config[1], parser.getName());
    }
  }
}
