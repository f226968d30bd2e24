package com.sa.imm.soa.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Properties loaded once per file name from the class path. A missing file gives no properties.
 */
public class PropertiesManager {

	private static final Logger logger = Logger.getLogger(PropertiesManager.class);

	private static final HashMap<String, PropertiesManager> instances = new HashMap<String, PropertiesManager>();

	private final Properties properties = new Properties();

	private PropertiesManager(String fileName) {
		InputStream in = PropertiesManager.class.getClassLoader().getResourceAsStream(fileName);
		if (in == null) {
			return;
		}
		try {
			properties.load(in);
			in.close();
		} catch (IOException e) {
			logger.error("Failed to load " + fileName, e);
		}
	}

	public static synchronized PropertiesManager getInstance(String fileName) {
		PropertiesManager instance = instances.get(fileName);
		if (instance == null) {
			instance = new PropertiesManager(fileName);
			instances.put(fileName, instance);
		}
		return instance;
	}

	/**
	 * @return the value, or null when the key is missing
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
