/*
 * Checks under Robolectric how the blur view reads its overlay colour attribute. overlayColor
 * resolves an attribute set against the BlurView styleable and returns the colour, or DEFAULT when
 * the attribute is absent. The single test covers both cases.
 */
package com.eightbitlab.blurview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurViewAttributesTest {
  private static final int DEFAULT = 0x11223344;

  private int overlayColor(AttributeSet attrs) {
    Context context = RuntimeEnvironment.getApplication();
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BlurView);
    try {
      return array.getColor(R.styleable.BlurView_blurOverlayColor, DEFAULT);
    } finally {
      // Recycling in finally returns the TypedArray to the pool even when getColor throws.
      array.recycle();
    }
  }

  @Test
  public void overlayColourComesFromTheAttributeOrTheCallersDefault() {
    // The "#80FF0000" string is parsed as ARGB, so the alpha byte 0x80 sits in the top eight bits
    // of the result.
    assertEquals(0x80FF0000,
        overlayColor(Robolectric.buildAttributeSet().addAttribute(R.attr.blurOverlayColor, "#80FF0000").build()));
    assertEquals(DEFAULT, overlayColor(Robolectric.buildAttributeSet().build()));
  }
}
