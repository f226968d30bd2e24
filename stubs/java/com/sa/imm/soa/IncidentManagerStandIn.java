package com.sa.imm.soa;

import com.sa.imm.objects.IncidentExtraValue;
import com.sa.imm.objects.IncidentInfo;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in for the Incident Manager server, for tests and tries on this machine: it records and
 * prints the incidents it receives. Served by Axis's SimpleAxisServer on the loopback address.
 */
public class IncidentManagerStandIn implements IncidentManager {

	/** Every incident received, in order. */
	public static final List<IncidentInfo> received = Collections.synchronizedList(new ArrayList<IncidentInfo>());

	public String echo(String value) {
		return value;
	}

	public boolean addIncident(IncidentInfo info) {
		received.add(info);
		System.out.println("Received incident:" + describe(info));
		return true;
	}

	public int addIncidents(IncidentInfo[] infos) {
		for (IncidentInfo info : infos) {
			addIncident(info);
		}
		return infos.length;
	}

	private static String describe(IncidentInfo info) {
		StringBuilder sb = new StringBuilder();
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(IncidentInfo.class, Object.class).getPropertyDescriptors()) {
				Object value = p.getReadMethod().invoke(info);
				if (value instanceof Calendar) {
					value = ((Calendar) value).getTime();
				} else if (value instanceof IncidentExtraValue[]) {
					StringBuilder extras = new StringBuilder();
					for (IncidentExtraValue extra : (IncidentExtraValue[]) value) {
						extras.append(' ').append(extra.getName()).append('=').append(extra.getValue());
					}
					value = "[" + extras.toString().trim() + "]";
				}
				sb.append(' ').append(p.getName()).append('=').append(value);
			}
		} catch (Exception e) {
			sb.append(' ').append(e);
		}
		return sb.toString();
	}

	/**
	 * Starts the stand-in on the loopback address: plain HTTP without a key store, TLS with one.
	 */
	public static SimpleAxisServer start(int port, String keyStore, String password) throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		ServerSocket socket;
		if (keyStore == null) {
			socket = new ServerSocket(port, 50, loopback);
		} else {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(keyStore);
			ks.load(in, password.toCharArray());
			in.close();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, password.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), null, null);
			socket = context.getServerSocketFactory().createServerSocket(port, 50, loopback);
		}
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(IncidentManagerStandIn.class.getResourceAsStream("/server-config.wsdd")));
		server.setServerSocket(socket);
		server.start();
		return server;
	}

	/**
	 * @param args port [keystore password]
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1 && args.length != 3) {
			System.out.println("Usage: IncidentManagerStandIn port [keystore password]");
			System.exit(-1);
		}
		start(Integer.parseInt(args[0]), args.length == 3 ? args[1] : null, args.length == 3 ? args[2] : null);
		System.out.println("Incident Manager stand-in listening on " + (args.length == 3 ? "https" : "http")
				+ "://localhost:" + args[0] + "/imm2/services/IncidentManager");
	}
}
