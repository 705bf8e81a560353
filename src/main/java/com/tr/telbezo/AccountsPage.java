/*
 * Drives the account creation form step by step. Each method hands an element key to a BasePage
 * helper that clicks, types or selects in a dropdown, with BasePage built from the AccountsPage
 * locator file. Most form-filling steps fetch their value from the AccountsPage.json test data
 * through ReadJson and then log a pass entry to the Extent report. Every method returns this, so a
 * test chains the steps in form order: open Accounts, New, Continue, fill the fields, then
 * optionally save. Only the New, Continue and account-name steps wait for page load, and only
 * selectState waits for the loading icon.
 */
package com.tr.telbezo;

import com.tr.lorsavan.ReadJson;
import com.tr.lorsavan.extentListeners.ExtentLogger;
import com.tr.lorsavan.utils.BasePage;

import java.io.IOException;

import org.openqa.selenium.support.PageFactory;

public class AccountsPage extends BasePage {

    /**
     * Test data file name used by every ReadJson lookup in this class; it is static and not final,
     * so reassigning it redirects all later lookups from every instance.
     */
    public static String testDataFileName = "AccountsPage.json";

    public AccountsPage() {
        // The locator file path goes to BasePage first; PageFactory then initialises this object
        // against getDriver(), so a driver has to be open before the page is constructed.
        super("locatorsDefinition/AccountsPage.json");
        PageFactory.initElements(getDriver(), this);
    }

    /**
     * Clicks without waiting for page load, unlike the New and Continue steps, so it relies on the
     * page already being ready after login.
     */
    public AccountsPage clickOnAccountsButton() throws InterruptedException, IOException {
        clickOnElement("AccountsButton");
        ExtentLogger.pass("Clicked on Accounts tab", true);
        return this;
    }

    public AccountsPage clickOnNewButton() throws Exception {
        // Waits for page load first because this step follows the navigation started by the
        // Accounts tab.
        waitForPageLoad();
        clickOnElement("NewButton");
        ExtentLogger.pass("Clicked on the New button", true);
        return this;
    }

    public AccountsPage clickOnContinueButton() throws Exception {
        waitForPageLoad();
        clickOnElement("ContinueButton");
        ExtentLogger.pass("Clicked on the Continue button", true);
        return this;
    }

    /**
     * Only clicks the field and writes no report entry; the name itself is typed by
     * enterAccountName.
     */
    public AccountsPage clickOnAccountNameTextBox() throws Exception {
        waitForPageLoad();
        clickOnElement("AccountNameTextBox");
        return this;
    }

    public AccountsPage enterAccountName() throws InterruptedException, IOException {
        // ACCOUNT_NAME is read twice, once to type and once to log; toUpperCase applies only to
        // the report text, so a stored value of north shop is typed as north shop but logged in
        // bold as NORTH SHOP.
        sendKeysTotheElement("AccountNameTextBox", ReadJson.getStringValue(testDataFileName, "ACCOUNT_NAME" ));
        ExtentLogger.pass("Account Name entered: <b>" + ReadJson.getStringValue(testDataFileName, "ACCOUNT_NAME" ).toUpperCase()
                + "</b>", false);
        return this;
    }

    public AccountsPage selectCustomerSubtype() throws InterruptedException, IOException {
        // Selects the CUSTOMER_SUBTYPE value in the subtype dropdown; the same read-twice,
        // uppercase-only-in-the-log pattern repeats in each select and enter method below.
        selectValueInDropdown("CustomerSubTypeDropdown", ReadJson.getStringValue(testDataFileName, "CUSTOMER_SUBTYPE" ));
        ExtentLogger.pass("Customer Sub-type selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "CUSTOMER_SUBTYPE" ).toUpperCase()
                + "</b>", false);
        return this;
    }

    public AccountsPage selectCustomerGroup() throws InterruptedException, IOException {
        selectValueInDropdown("CustomerGroupDropdown", ReadJson.getStringValue(testDataFileName, "CUSTOMER_GROUP"));
        ExtentLogger.pass("Customer Group selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "CUSTOMER_GROUP").toUpperCase()+ "</b>", false);
        return this;
    }

    public AccountsPage selectCustomerClass() throws InterruptedException, IOException {
        selectValueInDropdown("CustomerClassDropdown", ReadJson.getStringValue(testDataFileName, "CUSTOMER_CLASS"));
        ExtentLogger.pass("Customer Class selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "CUSTOMER_CLASS").toUpperCase()+"</b>", false);
        return this;
    }

    public AccountsPage selectIndustry() throws InterruptedException, IOException {
        selectValueInDropdown("IndustryDropdown", ReadJson.getStringValue(testDataFileName, "INDUSTRY"));
        ExtentLogger.pass("Industry selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "INDUSTRY").toUpperCase() + "</b>", false);
        return this;
    }

    public AccountsPage selectTaxNumberType() throws InterruptedException, IOException {
        selectValueInDropdown("TaxNumberTypeDropdown", ReadJson.getStringValue(testDataFileName, "TAX_NUMBER_TYPE"));
        ExtentLogger.pass("TaxNumber tyoe selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "TAX_NUMBER_TYPE").toUpperCase()+ "</b>",false );
        return this;
    }

    /**
     * Clicks the tax number field with no page-load wait and no report entry; enterTaxNumber then
     * types into the same TaxNumberTextbox key.
     */
    public AccountsPage clickOnTaxNumberTextbox() throws InterruptedException  {
        clickOnElement("TaxNumberTextbox");
        return this;
    }

    public AccountsPage enterTaxNumber() throws InterruptedException, IOException {
        sendKeysTotheElement("TaxNumberTextbox", ReadJson.getStringValue(testDataFileName, "TAX_NUMBER"));
        ExtentLogger.pass("TaxNumber entered is: <b>" + ReadJson.getStringValue(testDataFileName,
                "TAX_NUMBER").toUpperCase()+ "</b>",false);
        return this;
    }

    public AccountsPage selectIndustryCode1() throws InterruptedException, IOException {
        selectValueInDropdown("IndustryCode1Dropdown", ReadJson.getStringValue(testDataFileName, "INDUSTRY_CODE1"));
        ExtentLogger.pass("Industry Code1 selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "INDUSTRY_CODE1").toUpperCase()+ "</b>", false);
        return this;
    }

    public AccountsPage clickOnStreetTextbox() throws InterruptedException {
        clickOnElement("StreetTextbox");
        return this;
    }

    public AccountsPage enterStreet() throws InterruptedException, IOException {
        sendKeysTotheElement("StreetTextbox", ReadJson.getStringValue(testDataFileName, "STREET"));
        ExtentLogger.pass("Street entered is: <b>" + ReadJson.getStringValue(testDataFileName,
                "STREET").toUpperCase()+ "</b>", false );
        return this;
    }

    public AccountsPage clickOnCityTextbox() throws InterruptedException  {
        clickOnElement("CityTextBox");
        return this;
    }

    public AccountsPage enterCity() throws InterruptedException, IOException {
        sendKeysTotheElement("CityTextBox", ReadJson.getStringValue(testDataFileName, "CITY"));
        ExtentLogger.pass("City entered is: <b>" + ReadJson.getStringValue(testDataFileName,
                "CITY").toUpperCase()+ "</b>", false );
        return this;
    }

    public AccountsPage clickOnZipcodeTextbox() throws InterruptedException{
        clickOnElement("ZipcodeTextbox");
        return this;
    }

    public AccountsPage enterZipcode() throws InterruptedException, IOException {
        sendKeysTotheElement("ZipcodeTextbox", ReadJson.getStringValue(testDataFileName, "ZIPCODE"));
        ExtentLogger.pass("Zipcode entered is: <b>" + ReadJson.getStringValue(testDataFileName,
                "ZIPCODE").toUpperCase()+ "</b>", false );
        return this;
    }

    public AccountsPage clickOnPoBoxTextbox() throws InterruptedException  {
        clickOnElement("POBoxTextbox");
        return this;
    }

    public AccountsPage enterPoBox() throws InterruptedException, IOException {
        sendKeysTotheElement("POBoxTextbox", ReadJson.getStringValue(testDataFileName, "POBOX"));
        ExtentLogger.pass("POBox entered is: <b>" + ReadJson.getStringValue(testDataFileName,
                "POBOX").toUpperCase()+ "</b>", false);
        return this;
    }

    public AccountsPage selectCountryCode() throws InterruptedException, IOException {
        selectValueInDropdown("CountryCodeDropdown", ReadJson.getStringValue(testDataFileName, "COUNTRY_CODE"));
        ExtentLogger.pass("Country code selected from the dropdown is: <b>"
                + ReadJson.getStringValue(testDataFileName, "COUNTRY_CODE").toUpperCase() + "</b>", false);
        return this;
    }

    public AccountsPage selectState() throws InterruptedException, IOException {
        // Waits for the LoadingIcon element to stop being visible before selecting the state; in
        // TC001_Login2 this runs directly after selectCountryCode.
        waitUntilElementNotVisible("LoadingIcon");
        selectValueInDropdown("StateDropdown", ReadJson.getStringValue(testDataFileName, "STATE"));
        ExtentLogger.pass("State selected from the dropdown is: <b>" + ReadJson.getStringValue(testDataFileName,
                "STATE").toUpperCase()+ "</b>",false);
        // This second entry, with the flag set to true, marks the end of the mandatory fields.
        ExtentLogger.pass("Madatory fields entered in the Accounts creation page:", true);
        return this;
    }

    public AccountsPage clickOnSaveButton() throws InterruptedException, IOException {
        // Logs two entries with the flag true, the second repeating the mandatory-fields message
        // that selectState also writes.
        clickOnElement("SaveButton");
        ExtentLogger.pass("Clicked on the Save button", true);
        ExtentLogger.pass("Madatory fields entered in the Accounts creation page:", true);
        return this;
    }

    /**
     * Logged with the flag false, unlike the Save click.
     */
    public AccountsPage clickOnCreateAccountButton() throws InterruptedException, IOException {
        clickOnElement("CreateAccountButton");
        ExtentLogger.pass("Click on the Create Account button: ", false);
        return this;
    }

    public AccountsPage clickOnConfirmSaveButton() throws InterruptedException, IOException {
        // Clicks the confirm button with no wait and no report entry.
        clickOnElement("ConfirmSaveButton");
        return this;
    }
}
