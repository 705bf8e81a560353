/*
 * Page objects built on this class turn a locator name into an XPath from a JSON resource, then
 * act on the element through explicit waits of up to twenty seconds. The waits run on the driver
 * that BaseClass holds. The locator file is parsed once, in the constructor, but the driver is
 * read again on every call. So a page object works only after initDriver has run, and it follows
 * the driver if that field is replaced.
 */
package com.tr.lorsavan.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tr.lorsavan.BaseClass;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Superclass of the page objects: reads the page's locator file (locator name to XPath) and offers
 * element helpers that wait for the element first.
 */
public class BasePage {

	private final JsonObject locators;

	public BasePage(String locatorFile) {
		locators = JsonParser.parseReader(new InputStreamReader(
				BasePage.class.getClassLoader().getResourceAsStream(locatorFile), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	public WebDriver getDriver() {
		return BaseClass.driver;
	}

	private By locator(String name) {
		// A name missing from the locator file makes get return null, so this throws
		// NullPointerException before any wait starts.
		return By.xpath(locators.get(name).getAsString());
	}

	private WebDriverWait waitFor() {
		return new WebDriverWait(getDriver(), Duration.ofSeconds(20));
	}

	public WebElement getElementByXpath(String name) {
		return waitFor().until(ExpectedConditions.visibilityOfElementLocated(locator(name)));
	}

	public void clickElement(WebElement element) {
		element.click();
	}

	public void clickOnElement(String name) {
		waitFor().until(ExpectedConditions.elementToBeClickable(locator(name))).click();
	}

	public void sendKeysTotheElement(String name, String text) {
		getElementByXpath(name).sendKeys(text);
	}

	public void selectValueInDropdown(String name, String visibleText) {
		new Select(getElementByXpath(name)).selectByVisibleText(visibleText);
	}

	public void waitUntilElementNotVisible(String name) {
		waitFor().until(ExpectedConditions.invisibilityOfElementLocated(locator(name)));
	}

	public void waitForPageLoad() {
		// Polls document.readyState through JavaScript until it reads complete; past the twenty
		// seconds the wait throws TimeoutException.
		waitFor().until(driver -> "complete".equals(((JavascriptExecutor) driver).executeScript("return document.readyState")));
	}

}
