/*
 * Uses reflection on the nested classes of R to check that every field holds an app id with top
 * byte 0x7f, that no id repeats, and that each class has its own single type.
 */
package com.sellerex.books22476;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachClassHoldsAppIdsOfItsOwnTypeAndNoIdRepeats() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Set<Integer> kindTypes = new HashSet<>();
      for (Field field : kind.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = kind.getSimpleName() + "." + field.getName();
        assertEquals(name + " is no app id", 0x7f, id >>> 24);
        assertTrue(name + " repeats an id", ids.add(id));
        // The top 16 bits are the package and type bytes, so 0x7f020001 gives 0x7f02.
        kindTypes.add(id >>> 16);
      }
      assertEquals(kind.getSimpleName() + " mixes types", 1, kindTypes.size());
      // With exactly one type in kindTypes, addAll returns false only if another class already
      // used it.
      assertTrue(kind.getSimpleName() + " shares a type", types.addAll(kindTypes));
    }
    // Eight distinct types means eight nested classes.
    assertEquals(8, types.size());
  }
}
