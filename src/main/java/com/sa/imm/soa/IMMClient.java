package com.sa.imm.soa;

import com.sa.imm.objects.AlertAttribute;
import com.sa.imm.objects.IncidentExtraValue;
import com.sa.imm.objects.IncidentInfo;
import com.sa.imm.soa.util.FileLastModifiedComparator;
import com.sa.imm.soa.util.SSLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Client to send Incident information to a remote host
 */
public class IMMClient {

	/**
	 * Log4j Logger
	 */
	private static final Logger logger = Logger.getLogger(IMMClient.class);
	/**
	 * Index of username in task invocation
	 */
	public static final int ARG_USERNAME = 0;
	/**
	 * Index of password in task invocation
	 */
	public static final int ARG_PASSWORD = 1;
	/**
	 * Index of SOA URL in task invocation
	 */
	public static final int ARG_URL = 2;
	/**
	 * Index of Config file in task invocation
	 */
	public static final int ARG_FILE = 3;
	/**
	 * Index of subject in task invocation
	 */
	public static final int ARG_SUBJECT = 4;
	/**
	 * Index of queue/
	 */
	public static final int ARG_QUEUE = 5;
	/**
	 * Index of Text=
	 */
	public static final int ARG_TEXT = 6;
	/**
	 * Index of dueTime
	 */
	public static final int ARG_DUE_TIME = 7;
	/**
	 * Path of the cache directory
	 */
	public static final String CACHE_PATH = "./cache/";
	/**
	 * Maximum number of files in the cache
	 */
	public static final int MAX_CACHE_SIZE = 5000;
	/**
	 * Number of files to load in one shot to re-send on failure
	 */
	public static final int MAX_LOAD_SIZE = 10;
	/**
	 * Name of the key for the Agent ID name-value pair
	 */
	public static final String AGENT_ID_KEY = "agent.id";
	/**
	 * Name of the key for the Device ID name-value pair
	 */
	public static final String DEVICE_ID_KEY = "device.id";
	/**
	 * Name of the key for the Virtual Device ID name-value pair
	 */
	public static final String VIRTUAL_DEVICE_ID_KEY = "virtual.device.id";
	/**
	 * Name of the key for the Virus Name name-value pair
	 */
	public static final String VIRUS_NAME_KEY = "virus.name";
	/**
	 * Name of the key for the Infected Filename name-value pair
	 */
	public static final String INFECTED_FILENAME_KEY = "infected.filename";
	/**
	 * Name of the key for the Source Interface name-value pair
	 */
	public static final String SOURCE_INTERFACE_KEY = "source.interface";
	/**
	 * Name of the key for the Destination Interface name-value pair
	 */
	public static final String DESTINATION_INTERFACE_KEY = "destination.interface";
	/**
	 * Name of the key for the Event Source name-value pair
	 */
	public static final String EVENT_SOURCE_KEY = "event.source";
	/**
	 * Name of the key for the Event Destination name-value pair
	 */
	public static final String EVENT_DESTINATION_KEY = "event.destination";
	/**
	 * Name of the key for the Action name-value pair
	 */
	public static final String ACTION_KEY = "action";
	
	/**
	 * Name of the key for the Username name-value pair
	 */
	public static final String USERNAME_KEY = "username";
	/**
	 * Hashmap to help convert Numbers to the corresponding name-value pair key
	 */
	public static final HashMap<Integer, String> extraValueKeyMap = new HashMap<Integer, String> ();
	static	{
		// Maps AlertAttribute keys to the extra-value names sent to the server; setParameter looks
		// up a key here when it builds an IncidentExtraValue.
		extraValueKeyMap.put(AlertAttribute.DEVICE_ID_VAL, IMMClient.DEVICE_ID_KEY);
		extraValueKeyMap.put(AlertAttribute.AGENT_ID_VAL, IMMClient.AGENT_ID_KEY);
		extraValueKeyMap.put(AlertAttribute.VIRTUAL_DEVICE_ID_VAL, IMMClient.VIRTUAL_DEVICE_ID_KEY);
		extraValueKeyMap.put(AlertAttribute.VIRUS_NAME_VAL, IMMClient.VIRUS_NAME_KEY);
		extraValueKeyMap.put(AlertAttribute.INFECTED_FILENAME_VAL, IMMClient.INFECTED_FILENAME_KEY);
		extraValueKeyMap.put(AlertAttribute.SOURCE_INTERFACE_VAL, IMMClient.SOURCE_INTERFACE_KEY);
		extraValueKeyMap.put(AlertAttribute.DESTINATION_INTERFACE_VAL, IMMClient.DESTINATION_INTERFACE_KEY);
		extraValueKeyMap.put(AlertAttribute.USERNAME_VAL, IMMClient.USERNAME_KEY);
		extraValueKeyMap.put(AlertAttribute.EVENT_SOURCE_VAL, IMMClient.EVENT_SOURCE_KEY);
		extraValueKeyMap.put(AlertAttribute.EVENT_DESTINATION_VAL, IMMClient.EVENT_DESTINATION_KEY);
	}
	/**
	 * Sends Incident SOAP message.
	 * 
	 * @param url
	 *            the URL to send soap: ex:
	 *            https://192.168.10.121/imm2/services/IncidentManager
	 * @param info
	 *            IncidentInfo containing incident information
	 * @return the result of adding to Incident Manager
	 */
	public boolean sendIncident(String url, IncidentInfo info) {
		if (logger.isDebugEnabled()) {
			logger.debug("sendIncident(String, IncidentInfo) - start");
		}
		try {
			// Called before every stub is created, so each send goes through it, including each
			// resend of a cached incident.
			SSLUtil.setCert();

			// A new stub is made for every call, built with a null service and pointed at the
			// given url rather than the locator's default address.
			IncidentManagerSoapBindingStub proxy = new IncidentManagerSoapBindingStub(
					new URL(url), null);

			if (logger.isDebugEnabled()) {
				logger.debug("IncidentInfo: " + info);
			}
			// A false reply from the server and any exception both make this method return false,
			// which main treats as a reason to keep the incident on disk.
			boolean ret = proxy.addIncident(info);
			if (logger.isDebugEnabled()) {
				logger.debug("main(String[]) return " + ret);
			}
			if (!ret) {
				logger.error("Failed to add incident " + url +" "+ info.getEventName());
			}
			if (logger.isDebugEnabled()) {
				logger.debug("sendIncident(String, IncidentInfo) - end");
			}
			return ret;
		} catch (Exception e) {
			logger.error("main(String[])", e);
			if (logger.isDebugEnabled()) {
				logger.debug("sendIncident(String, IncidentInfo) - end");
			}
			return false;

		}
	}

	/**
	 * Returns a unique ID used as a cache identifier across multiple invocations
	 * @return a unique ID formatted from the current time
	 */
	public String acquireSerialId() {
		if (logger.isDebugEnabled()) {
			logger.debug("acquireSerialId() - start");
		}

		// Millisecond resolution gives a 17-digit id whose string order matches time order. Two
		// calls in the same millisecond return the same id, and caching under it replaces the
		// earlier file.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String returnString = format.format(new Date());

		if (logger.isDebugEnabled()) {
			logger.debug("acquireSerialId() - end");
		}
		return returnString;
	}

	/**
	 * Loads the cache with the IncidentInfo cache if any
	 * 
	 * @return HashMap of the cached IncidentInfo's with String key representing
	 *         serial id
	 */
	@SuppressWarnings("unchecked")
	public Map loadCache() {
		if (logger.isDebugEnabled()) {
			logger.debug("loadCache() - start");
		}

		HashMap<String, IncidentInfo> ret = new HashMap<String, IncidentInfo>();
		// The path is relative to the working directory, so the cache location depends on where
		// the process is started.
		File dir = new File(CACHE_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File[] files = dir.listFiles();

		if (files.length > 0) {
			// Only the first MAX_LOAD_SIZE files in comparator order are read per run. With 25
			// cached files, 10 are loaded and the other 15 wait for later runs.
			Arrays.sort(files, new FileLastModifiedComparator());
			int top = files.length > MAX_LOAD_SIZE ? MAX_LOAD_SIZE
					: files.length;
			for (int i = 0; i < top; i++) {
				try {
					// cache.data is never loaded as an incident, but it still takes one of the
					// MAX_LOAD_SIZE slots.
					if (!"cache.data".equals(files[i].getName())) {
						ObjectInputStream in = new ObjectInputStream(
								new FileInputStream(files[i]));
						Object obj;
						try {
							obj = in.readObject();
						} finally {
							in.close();
						}
						// Files that fail to read or hold another type are skipped and stay on
						// disk.
						if (obj != null && obj instanceof IncidentInfo) {
							// The file name is the key, so removeCache(key) deletes exactly this
							// file.
							ret.put(files[i].getName(), (IncidentInfo) obj);
						}
					}
				} catch (FileNotFoundException e) {
					logger.error("", e);
				} catch (IOException e) {
					logger.error("", e);

				} catch (ClassNotFoundException e) {
					logger.error("", e);

				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("loadCache() - end");
		}
		return ret;
	}

	/**
	 * Removes the cache at serial index
	 * 
	 * @param serial
	 *            the serial id to remove
	 */
	public void removeCache(String serial) {
		if (logger.isDebugEnabled()) {
			logger.debug("removeCache(String) - start");
		}

		try {
			File file = new File(CACHE_PATH + serial);
			// A missing path or a directory is left alone, and the result of delete is not
			// checked.
			if (file.isFile() && file.exists()) {
				file.delete();
			}
		} catch (RuntimeException e) {
			logger.error("", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("removeCache(String) - end");
		}
	}

	/**
	 * Saves the IncidentInfo to the cache
	 * 
	 * @param info
	 *            IncidentInfo to save
	 * @param serial
	 *            id of the cache
	 */
	public void cache(IncidentInfo info, String serial) {
		if (logger.isDebugEnabled()) {
			logger.debug("cache(IncidentInfo, String) - start");
		}

		try {
			File file = new File(CACHE_PATH + serial);

			// The count includes every entry in the directory, cache.data too.
			File[] files = file.getParentFile().listFiles();
			// the cache directory may not exist yet
			if (files != null && files.length >= MAX_CACHE_SIZE) {
				// At the cap, one file is deleted before writing: the first in comparator order. A
				// full cache therefore stays at 5000 entries: 5000 listed, one removed, one
				// written.
				Arrays.sort(files, new FileLastModifiedComparator());
				if(logger.isDebugEnabled()){
				logger.debug("Removing " + files[0].getName());
				}
				files[0].delete();
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			// Overwrites any file already stored under this serial.
			ObjectOutput out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(info);
				out.flush();
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			logger.error("", e);
		} catch (IOException e) {
			logger.error("", e);

		}

		if (logger.isDebugEnabled()) {
			logger.debug("cache(IncidentInfo, String) - end");
		}
	}

	/**
	 * Starting point of the program
	 * @param args
	 *            arguments passed to the program in the format of: username
	 *            password url config_file subject queue
	 *            Text=[name=value pairs separated by semicolon] due_time
	 */
	public static void main(String[] args) {
		if (logger.isDebugEnabled()) {
			logger.debug("main(String[]) - start");
		}

		// Exactly eight positional arguments are required and are read through the ARG_* indexes.
		// Any other count exits with -1.
		if (args == null || args.length != 8) {
			System.out
					.println("Usage: immclient [username] [password] [soa url] [config_file] [subject] [queue] Text=[name value pairs separaeted by semicolon] [due time]");
			logger.error("Error: invalid program parameters: "
					+ Arrays.toString(args));
			System.exit(-1);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("username:" + args[IMMClient.ARG_USERNAME]);
			logger.debug("url:" + args[IMMClient.ARG_URL]);
			logger.debug("config file:" + args[IMMClient.ARG_FILE]);
			logger.debug("subject:" + args[IMMClient.ARG_SUBJECT]);
			logger.debug("queue:" + args[IMMClient.ARG_QUEUE]);
			logger.debug("text:" + args[IMMClient.ARG_TEXT]);
			logger.debug("due time:" + args[IMMClient.ARG_DUE_TIME]);

		}

		String url = args[IMMClient.ARG_URL];
		String text = args[IMMClient.ARG_TEXT];
		String subject = args[IMMClient.ARG_SUBJECT];
		// null here means the text was null or one pair rejected it, such as an aggregated alert.
		IncidentInfo info = IMMClient.parseText(text);
		if (info == null) {
			logger.error("Error parsing parameters");
			System.exit(-1);
		}
		// The event name falls back to the summary, then to the subject. An empty but non-null
		// summary still wins over the subject.
		if ((info.getEventName() == null || "".equals(info.getEventName()))
				&& (info.getSummary() != null)) {
			info.setEventName(info.getSummary());
		}

		else if ((info.getEventName() == null)
				|| "".equals(info.getEventName())) {
			info.setEventName(subject);
		}

		IMMClient c = new IMMClient();
		String serial = c.acquireSerialId();
		Map cached = c.loadCache();
		boolean cacheSuccess = false;
		// Cached incidents are resent first, in HashMap order, which is unspecified. The loop
		// stops at the first failure and leaves that file and any unvisited ones on disk for the
		// next run.
		Iterator i = cached.keySet().iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			IncidentInfo incident = (IncidentInfo) cached.get(key);

			cacheSuccess = c.sendIncident(url, incident);

			if (!cacheSuccess) {
				break;
			}
			c.removeCache(key);

		}

		// cacheSuccess holds the result of the last send, which is true only when every cached
		// incident went through. The new incident is therefore sent only when the cache is empty
		// or fully drained.
		if (cached.keySet().size() == 0
				|| (cached.keySet().size() > 0 && cacheSuccess)) {
			boolean thisSuccess = c.sendIncident(url, info);
			if (!thisSuccess) {
				// A failed send is kept under this run's serial and retried by a later invocation.
				c.cache(info, serial);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Sent successfully");
				}
			}
		} else {
			// resending cached incidents failed, so cache this one as well
			c.cache(info, serial);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("main(String[]) - end");
		}
	}

	/**
	 * Parses the name-value pairs to IncidentInfo and set the respective fields
	 * @param text
	 *            text to be parsed
	 * @return IncidentInfo with the necessary fields set
	 */
	public static IncidentInfo parseText(String text) {
		if (text == null) {
			return null;
		}
		IncidentInfo info = new IncidentInfo();

		// The first five characters are always dropped, so text is expected to start with Text=.
		// The rest is split on semicolons; Text=a=1;b=2 gives a=1 and b=2.
		String[] pairs = text.substring("Text=".length(), text.length()).split(
				";");
		Vector<IncidentExtraValue> extras = new Vector<IncidentExtraValue>();
		for (int i = 0; i < pairs.length; i++) {
			// One rejected pair discards the whole incident.
			if (!IMMClient.setParameter(info, pairs[i], extras)) {
				return null;
			}
		}
		IncidentExtraValue[] extraValues = new IncidentExtraValue[extras.size()];
		for (int i = 0, s = extras.size(); i < s; i++) {
			extraValues[i] = extras.get(i);
		}
		info.setExtraValues(extraValues);
		return info;
	}

	/**
	 * Sets the IncidentInfo field for a single name-value pair
	 * 
	 * @param info IncidentInfo to set
	 * @param parameter name-value pair to set
	 * @param extras vector to store the extra attributes
	 * @return false if the alert is aggregated, otherwise true
	 */
	public static boolean setParameter(IncidentInfo info, String parameter,
			Vector<IncidentExtraValue> extras) {

		// Only the part between the first and second '=' becomes the value, so a=b=c yields b. A
		// pair with no '=' gets an empty value.
		String[] pv = parameter.split("=");
		AlertAttribute a = AlertAttribute.getByName(pv[0]);

		String val = pv.length >= 2 ? pv[1] : "";

		// Names that AlertAttribute does not recognise are ignored rather than rejected.
		if (a == null) {
			return true;
		}

		switch (a.getKey())

		{
		case AlertAttribute.SEQ_ID_VAL:
			info.setAlertId(val);
			break;
		case AlertAttribute.SRC_IP_VAL:
			info.setSrcIp(val);
			break;
		case AlertAttribute.DEST_IP_VAL:
			info.setDestIp(val);
			break;
		case AlertAttribute.SRC_PORT_VAL:
			try {
				info.setSrcPort(Integer.parseInt(val));
			} catch (NumberFormatException nfe) {
				logger.error("Failed to parse : " + a.getKey() + " " + val);
			}
			break;
		case AlertAttribute.DEST_PORT_VAL:
			try {
				info.setDestPort(Integer.parseInt(val));
			} catch (NumberFormatException nfe) {
				logger.error("Failed to parse : " + a.getKey() + " " + val);
			}
			break;
		case AlertAttribute.EVENT_TIME_VAL:
			try {
				// An unparsable time falls back to the current time instead of failing.
				Date d = AlertAttribute.FORMATTER.parse(val);
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(d.getTime());
				info.setAlertTime(c);
			} catch (ParseException pe) {
				info.setAlertTime(Calendar.getInstance());
			}
			break;
		case AlertAttribute.PAYLOAD_VAL:
			info.setPayload(val);
			break;
		case AlertAttribute.RULE_VAL:
			info.setRuleName(val);
			break;
		case AlertAttribute.STATE_VAL:
			info.setRuleState(val);
			break;
		case AlertAttribute.EVENT_TITLE_VAL:
			info.setEventName(val);
			break;
		case AlertAttribute.CUSTOMER_NAME_VAL:
			info.setCustomerName(val);
			break;

		case AlertAttribute.TYPE_VAL:
			// Returning false makes parseText return null, and main then exits without sending or
			// caching.
			if ("AGG".equals(val)) {
				logger.error("Aggregated Alert not supported");
				return false;
			}
			break;

		case AlertAttribute.DESCRIPTION_VAL:
			info.setSummary(val);
			break;
		case AlertAttribute.EVENT_ID_VAL:
			// Only unsigned digit strings are accepted. Otherwise the id stays unset and the error
			// is logged.
			if(val!=null && !"".equals(val) && val.matches("^[0-9]+$")){
				info.setSaeventId(Integer.parseInt(val));
				break;
			}
			logger.error("Failed to parse : " + a.getKey() + " " + val);
			break;
		case AlertAttribute.CATEGORY_VAL:
			if(val!=null && !"".equals(val) && val.matches("^[0-9]+$")){
			info.setCategory(Integer.parseInt(val));
			break;
			}
			// Unlike the other numeric fields, a bad category is replaced with 0.
			info.setCategory(Integer.valueOf(0));
			logger.error("Failed to parse : " + a.getKey() + " " + val);
			break;
		case AlertAttribute.DEVICE_ID_VAL:
		case AlertAttribute.AGENT_ID_VAL:
		case AlertAttribute.INFECTED_FILENAME_VAL:
		case AlertAttribute.VIRUS_NAME_VAL:
		case AlertAttribute.VIRTUAL_DEVICE_ID_VAL:
		case AlertAttribute.SOURCE_INTERFACE_VAL:
		case AlertAttribute.DESTINATION_INTERFACE_VAL:
		case AlertAttribute.USERNAME_VAL:
		case AlertAttribute.EVENT_SOURCE_VAL:
		case AlertAttribute.EVENT_DESTINATION_VAL: {
			// Empty values add no extra-value entry.
			if (val != null && !val.equals("")) {
				IncidentExtraValue extraValue = new IncidentExtraValue();
				extraValue.setName(extraValueKeyMap.get(a.getKey()));
				extraValue.setValue(val);
				extras.add(extraValue);
			}
			break;
		}
		case AlertAttribute.MANAGER_ID_VAL:
			if(val!=null && !"".equals(val) && val.matches("^[0-9]+$")){
				info.setManagerId(Integer.parseInt(val));
				break;
			}
			logger.error("Failed to parse : " + a.getKey() + " " + val);
			break;
		case AlertAttribute.MANAGER_NAME_VAL:
			if(val!=null ){
				info.setManagerName(val);
				break;
			}
			info.setManagerName("");
			break;
			
		case AlertAttribute.MANAGER_IP_RANGE_VAL:
			if(val!=null ){
				info.setManagerIpRange(val);
				break;
			}
			info.setManagerIpRange("");
			break;
		}
		return true;
	}

}
