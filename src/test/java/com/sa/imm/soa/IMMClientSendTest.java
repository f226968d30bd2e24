/*
 * Runs IMMClient.main end to end against an HTTPS IncidentManagerStandIn on a loopback port. Each
 * test checks what the server recorded and what is left in the cache directory. The server starts
 * once for the class, and each test begins with an empty cache and an empty received list.
 */
package com.sa.imm.soa;

import static org.junit.Assert.assertEquals;

import com.sa.imm.objects.AlertAttribute;
import com.sa.imm.objects.IncidentInfo;

import java.io.File;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sends through IMMClient.main to the stand-in server over HTTPS, trusted through ssl.properties.
 */
public class IMMClientSendTest {

	private static int port;
	private static String keyStore;
	private static SimpleAxisServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		keyStore = new File(IncidentManagerStandIn.class.getResource("/localhost.p12").toURI()).getPath();
		// Port 0 lets the system pick a free port. The port is read back on the next line and
		// reused for the URL and for the restart in the cache test.
		server = IncidentManagerStandIn.start(0, keyStore, "changeit");
		port = server.getServerSocket().getLocalPort();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		IMMClientTest.clearCache();
		IncidentManagerStandIn.received.clear();
	}

	private static void send(String text) {
		// Only the third argument, the endpoint URL, and the seventh, the message text, change
		// between tests.
		IMMClient.main(new String[] { "user", "secret", "https://localhost:" + port + "/imm2/services/IncidentManager",
				"conf", "subject", "queue", text, "0" });
	}

	@Test
	public void mainSendsIncident() throws Exception {
		send("Text=EVENT_TITLE=Port scan;SRC_IP=10.0.0.5;SRC_PORT=4444;EVENT_TIME=2026/12/16 10:20:30"
				+ ";DEVICE_ID=fw1;EVENT_SOURCE=ids");
		assertEquals(1, IncidentManagerStandIn.received.size());
		IncidentInfo info = IncidentManagerStandIn.received.get(0);
		assertEquals("Port scan", info.getEventName());
		assertEquals("10.0.0.5", info.getSrcIp());
		assertEquals(4444, info.getSrcPort());
		assertEquals(AlertAttribute.FORMATTER.parse("2026/12/16 10:20:30").getTime(), info.getAlertTime().getTimeInMillis());
		assertEquals("device.id", info.getExtraValues()[0].getName());
		assertEquals("fw1", info.getExtraValues()[0].getValue());
		assertEquals("event.source", info.getExtraValues()[1].getName());
		assertEquals("ids", info.getExtraValues()[1].getValue());
		// An empty cache directory after the call shows that a successful send leaves nothing
		// cached.
		assertEquals(0, new File(IMMClient.CACHE_PATH).listFiles().length);
	}

	@Test
	public void failedSendIsCachedAndResentFirst() throws Exception {
		// With the server stopped the send fails, so the incident is written as one cache file.
		// Restarting on the same port lets the next main call resend the cached incident before
		// the new one, which gives the order first, then second.
		server.stop();
		send("Text=EVENT_TITLE=first");
		assertEquals(1, new File(IMMClient.CACHE_PATH).listFiles().length);
		assertEquals(0, IncidentManagerStandIn.received.size());

		server = IncidentManagerStandIn.start(port, keyStore, "changeit");
		send("Text=EVENT_TITLE=second");
		assertEquals(2, IncidentManagerStandIn.received.size());
		assertEquals("first", IncidentManagerStandIn.received.get(0).getEventName());
		assertEquals("second", IncidentManagerStandIn.received.get(1).getEventName());
		assertEquals(0, new File(IMMClient.CACHE_PATH).listFiles().length);
	}
}
