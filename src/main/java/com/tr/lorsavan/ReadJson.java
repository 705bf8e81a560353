package com.tr.lorsavan;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads test data values from the JSON files under testData/ on the classpath.
 */
public class ReadJson {

	/**
	 * Returns the value of key in testData/fileName, or null when the file lacks the key.
	 */
	public static String getStringValue(String fileName, String key) throws IOException {
		try (Reader reader = new InputStreamReader(
				ReadJson.class.getClassLoader().getResourceAsStream("testData/" + fileName), StandardCharsets.UTF_8)) {
			JsonElement value = JsonParser.parseReader(reader).getAsJsonObject().get(key);
			return value == null ? null : value.getAsString();
		}
	}

}
