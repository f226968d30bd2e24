/*
 * Tests IMMClient's static text parser and its file cache against the cache directory at
 * IMMClient.CACHE_PATH, which each test empties first. The other test classes also use clearCache.
 */
package com.sa.imm.soa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sa.imm.objects.IncidentInfo;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class IMMClientTest {

	public static void clearCache() {
		File[] files = new File(IMMClient.CACHE_PATH).listFiles();
		// listFiles returns null when the directory does not exist, so a missing cache counts as
		// already empty.
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	@Before
	public void setUp() {
		clearCache();
	}

	@Test
	public void parseTextFillsIncident() {
		// Fields are semicolon-separated NAME=value pairs after Text=. Unknown names such as
		// NO_SUCH are ignored, and DEVICE_ID and EVENT_SOURCE become extra values named device.id
		// and event.source, in that order.
		IncidentInfo info = IMMClient.parseText("Text=EVENT_TITLE=Port scan;SRC_IP=10.0.0.5;SRC_PORT=4444"
				+ ";EVENT_TIME=2026/12/16 10:20:30;CATEGORY=x7;DEVICE_ID=dev1;EVENT_SOURCE=fw1;NO_SUCH=1;EVENT_ID=42");
		assertEquals("Port scan", info.getEventName());
		assertEquals("10.0.0.5", info.getSrcIp());
		assertEquals(4444, info.getSrcPort());
		assertEquals(Integer.valueOf(42), info.getSaeventId());
		assertEquals(Integer.valueOf(0), info.getCategory());
		Calendar t = info.getAlertTime();
		assertEquals(2026, t.get(Calendar.YEAR));
		assertEquals(20, t.get(Calendar.MINUTE));
		assertEquals(2, info.getExtraValues().length);
		assertEquals("device.id", info.getExtraValues()[0].getName());
		assertEquals("dev1", info.getExtraValues()[0].getValue());
		assertEquals("event.source", info.getExtraValues()[1].getName());
		assertEquals("fw1", info.getExtraValues()[1].getValue());
	}

	@Test
	public void parseTextRejectsAggregatedAndFallsBackOnBadValues() {
		// A TYPE=AGG message or null text yields no incident. An unparsable EVENT_TIME falls back
		// to the current time, and an empty or non-numeric port leaves 0 without stopping the
		// remaining fields.
		assertNull(IMMClient.parseText("Text=EVENT_TITLE=a;TYPE=AGG"));
		assertNull(IMMClient.parseText(null));
		long before = System.currentTimeMillis();
		IncidentInfo info = IMMClient.parseText("Text=EVENT_TIME=yesterday");
		assertTrue(info.getAlertTime().getTimeInMillis() >= before);
		info = IMMClient.parseText("Text=SRC_PORT=;DEST_PORT=ssh;EVENT_TITLE=a");
		assertEquals(0, info.getDestPort());
		assertEquals("a", info.getEventName());
	}

	@Test
	public void loadCacheReadsOldestTenAndSkipsCacheData() throws Exception {
		IMMClient client = new IMMClient();
		IncidentInfo info = IMMClient.parseText("Text=EVENT_TITLE=cached");
		long now = System.currentTimeMillis();
		File data = new File(IMMClient.CACHE_PATH + "cache.data");
		client.cache(info, "cache.data");
		// cache.data is made the oldest file, and s0 to s11 are spaced one second apart. The
		// oldest ten files by age are therefore cache.data plus s0 to s8, and since loadCache
		// skips cache.data, exactly nine keys remain.
		data.setLastModified(now - 100000);
		for (int i = 0; i < 12; i++) {
			client.cache(info, "s" + i);
			new File(IMMClient.CACHE_PATH + "s" + i).setLastModified(now - 50000 + i * 1000);
		}
		Map cached = client.loadCache();
		HashSet<String> expected = new HashSet<String>();
		for (int i = 0; i < 9; i++) {
			expected.add("s" + i);
		}
		assertEquals(expected, cached.keySet());
		assertEquals("cached", ((IncidentInfo) cached.get("s0")).getEventName());

		// removeCache deletes the file, so the entry disappears from the next load.
		client.removeCache("s0");
		assertFalse(new File(IMMClient.CACHE_PATH + "s0").exists());
		assertFalse(client.loadCache().containsKey("s0"));
	}
}
