/*
 * Runs CacheGenerator.main with a message that holds only SRC_IP. It checks that ten cache files
 * are written and that loadCache reads them back, with the event name taken from the subject
 * argument because the text has no EVENT_TITLE.
 */
package com.sa.imm.soa.test;

import static org.junit.Assert.assertEquals;

import com.sa.imm.objects.IncidentInfo;
import com.sa.imm.soa.IMMClient;
import com.sa.imm.soa.IMMClientTest;

import java.io.File;
import java.util.Map;

import org.junit.Test;

public class CacheGeneratorTest {

	@Test
	public void mainCachesTenIncidents() {
		IMMClientTest.clearCache();
		CacheGenerator.main(new String[] { "user", "pass", "http://localhost/", "conf", "subject", "queue",
				"Text=SRC_IP=10.0.0.1", "0" });
		assertEquals(10, new File(IMMClient.CACHE_PATH).listFiles().length);
		Map cached = new IMMClient().loadCache();
		IncidentInfo info = (IncidentInfo) cached.values().iterator().next();
		assertEquals("subject", info.getEventName());
		assertEquals("10.0.0.1", info.getSrcIp());
	}
}
