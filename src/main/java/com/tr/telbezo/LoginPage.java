/*
 * Fills and submits the login form: the username and password come from the config through
 * ReadProperties, and each step returns this for chaining.
 */
package com.tr.telbezo;

import com.tr.lorsavan.ReadProperties;
import com.tr.lorsavan.extentListeners.ExtentLogger;
import com.tr.lorsavan.utils.BasePage;

import java.io.IOException;

import org.openqa.selenium.support.PageFactory;

public class LoginPage extends BasePage {

	public LoginPage() {
    super("locatorsDefinition/LoginPage.json");
		PageFactory.initElements(getDriver(), this);
	}

	public LoginPage clickOnUserNameTextBox() throws InterruptedException {
		// Clicks go through getElementByXpath and clickElement, while typing passes the key
		// straight to sendKeysTotheElement.
		clickElement(getElementByXpath("UserName"));
		return this;
	}

	public LoginPage enterUserName() throws IOException {
		sendKeysTotheElement("UserName", ReadProperties.getConfig("USERNAME"));
		ExtentLogger.pass("Username entered successfully", true);
		return this;
	}

	public LoginPage clickOnPasswordTextBox() {
		clickElement(getElementByXpath("Password"));
		return this;
	}

	public LoginPage enterPassword() throws IOException {
		// The report entry states only that the password was entered, not its value.
		sendKeysTotheElement("Password", ReadProperties.getConfig("PASSWORD"));
		ExtentLogger.pass("Password entered successfully", true);
		return this;
	}
	
	public LoginPage clickOnLoginButton() {
		clickElement(getElementByXpath("LoginButton"));
		return this;
	}
}
