package com.tr.lorsavan.extentListeners;

import com.aventstack.extentreports.MediaEntityBuilder;
import com.tr.lorsavan.BaseClass;

import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;

/**
 * Logs steps on the report entry of the test now running.
 */
public class ExtentLogger {

	/**
	 * Logs a pass step; the message is HTML. With screenshot, the current page is attached.
	 */
	public static void pass(String message, boolean screenshot) {
		ExtentListener.test.pass(message, screenshot ? MediaEntityBuilder.createScreenCaptureFromBase64String(
				((TakesScreenshot) BaseClass.driver).getScreenshotAs(OutputType.BASE64)).build() : null);
	}

}
