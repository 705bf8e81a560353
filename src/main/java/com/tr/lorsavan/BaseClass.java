package com.tr.lorsavan;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Superclass of the test classes; holds the one driver that the page objects and the report use.
 */
public class BaseClass {

	public static WebDriver driver;

	public void initDriver(String url) {
		ChromeOptions options = new ChromeOptions();
		options.addArguments("--headless=new", "--no-sandbox", "--disable-dev-shm-usage", "--window-size=1920,1080");
		driver = new ChromeDriver(options);
		driver.get(url);
	}

	public void closeDriver() {
		if (driver != null) {
			driver.quit();
			driver = null;
		}
	}

}
