/*
 * Exercises the generated client entry points, IncidentManagerProxy and
 * IncidentManagerServiceLocator, against a plain-HTTP IncidentManagerStandIn on a free loopback
 * port. Between them the two tests call each of the three operations.
 */
package com.sa.imm.soa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sa.imm.objects.IncidentInfo;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The proxy and the locator against the stand-in server over plain HTTP.
 */
public class IncidentManagerClientApiTest {

	private static String url;
	private static SimpleAxisServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = IncidentManagerStandIn.start(0, null, null);
		url = "http://localhost:" + server.getServerSocket().getLocalPort() + "/imm2/services/IncidentManager";
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void proxyCallsEachOperation() throws Exception {
		IncidentManagerStandIn.received.clear();
		IncidentManagerProxy proxy = new IncidentManagerProxy();
		proxy.setEndpoint(url);
		((Stub) proxy.getIncidentManager()).setTimeout(5000);
		assertEquals("ping", proxy.echo("ping"));
		assertTrue(proxy.addIncident(IMMClient.parseText("Text=EVENT_TITLE=one")));
		IncidentInfo[] two = { IMMClient.parseText("Text=EVENT_TITLE=two"), IMMClient.parseText("Text=EVENT_TITLE=three") };
		// addIncidents returns the number of incidents sent. The server records them in order, so
		// after one single call and one batch of two, the third record is three.
		assertEquals(2, proxy.addIncidents(two));
		assertEquals(3, IncidentManagerStandIn.received.size());
		assertEquals("three", IncidentManagerStandIn.received.get(2).getEventName());
	}

	@Test
	public void locatorHandsOutPortForEndpoint() throws Exception {
		IncidentManagerServiceLocator locator = new IncidentManagerServiceLocator();
		// Only the port name IncidentManager is accepted; the second setEndpointAddress call
		// checks that any other name raises ServiceException.
		locator.setEndpointAddress("IncidentManager", url);
		IncidentManager port = (IncidentManager) locator.getPort(IncidentManager.class);
		((Stub) port).setTimeout(5000);
		assertEquals("pong", port.echo("pong"));
		try {
			locator.setEndpointAddress("Other", url);
			fail();
		} catch (ServiceException expected) {
		}
	}
}
