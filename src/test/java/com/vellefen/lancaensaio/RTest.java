/*
 * Dumps the packed resource table with aapt and asserts that each field of every R nested class
 * appears in it under its own id, type and name.
 */
package com.vellefen.lancaensaio;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

  @Test
  public void everyIdOfRResolvesToItsResourceInThePackedTable() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
    String table = new String(aapt.getInputStream().readAllBytes());
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // R spells dots in style names as underscores, so they are restored before matching.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
            BuildConfig.APPLICATION_ID, typeName, name);
        assertTrue(entry, table.contains(entry));
      }
    }
  }
}
