/*
 * Each lookup reloads the whole properties file into a new Properties object, so nothing is cached
 * between calls.
 */
package com.tr.lorsavan;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads configuration values from config.properties on the classpath.
 */
public class ReadProperties {

	public static String getConfig(String key) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = ReadProperties.class.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(in);
		}
		// A key the file does not define yields null.
		return properties.getProperty(key);
	}

}
