/*
 * Uses reflection to check that each field of AlertAttribute whose type is AlertAttribute is
 * returned by getByName of its toString. It also checks that getAllInstances holds exactly that
 * many instances, and that an unknown name or null maps to an instance with key -1.
 */
package com.sa.imm.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

public class AlertAttributeTest {

	@Test
	public void everyInstanceIsFoundByItsName() throws Exception {
		int instances = 0;
		for (Field f : AlertAttribute.class.getDeclaredFields()) {
			if (f.getType() == AlertAttribute.class) {
				f.setAccessible(true);
				Object o = f.get(null);
				assertSame(f.getName(), o, AlertAttribute.getByName(o.toString()));
				instances++;
			}
		}
		assertEquals(instances, AlertAttribute.getAllInstances().size());
		assertEquals(-1, AlertAttribute.getByName("SOURCE_INTERFACE_ID").getKey());
		assertEquals(-1, AlertAttribute.getByName(null).getKey());
	}
}
