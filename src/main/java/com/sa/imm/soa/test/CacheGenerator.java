/*
 * Builds one incident from name-value text, fills in a missing event name, then caches that
 * incident under ten consecutive serial ids taken from an IMMClient; arguments are read by the
 * fixed positions in the ARG_ constants.
 */
package com.sa.imm.soa.test;

import com.sa.imm.objects.IncidentInfo;
import com.sa.imm.soa.IMMClient;

import java.util.Arrays;

public class CacheGenerator {
	public static final int ARG_USERNAME  = 0;
	public static final int ARG_PASSWORD  = 1;
	public static final int ARG_URL 	  = 2;
	public static final int ARG_FILE 	  = 3;
	public static final int ARG_SUBJECT   = 4;
	public static final int ARG_QUEUE	  = 5;
	public static final int ARG_TEXT 	  = 6;
	public static final int ARG_DUE_TIME  = 7;
	
	public static void main(String[] args) {
		// Any count other than eight prints usage and exits with status -1 before any argument is
		// read.
		if (args == null || args.length != 8) {
			System.out.println("Usage: immclient [username] [password] [soa url] [config_file] [subject] [queue] Text=[name value pairs separaeted by semicolon] [due time]");
			System.out.println("Error: invalid program parameters: " +Arrays.toString(args));
			System.exit(-1);
		}

		String text = args[ARG_TEXT];
		String subject = args[ARG_SUBJECT];
		IncidentInfo incidentInfo = IMMClient.parseText(text);
		// A missing or empty event name falls back to the summary when non-null, otherwise to the
		// subject.
		if ((incidentInfo.getEventName() == null || "".equals(incidentInfo.getEventName())) && incidentInfo.getSummary() != null)
			incidentInfo.setEventName(incidentInfo.getSummary());
		else if (incidentInfo.getEventName() == null || "".equals(incidentInfo.getEventName()))
			incidentInfo.setEventName(subject);

		IMMClient client = new IMMClient();
		String serial = client.acquireSerialId();
		// The serial must parse as a long; e.g. "500" caches under "500" through "509".
		long first = Long.parseLong(serial);
		// cache the incident under ten consecutive serial ids
		for (long n = first; n < first + 10; n++) {
			client.cache(incidentInfo, String.valueOf(n));
		}		


	}
}
