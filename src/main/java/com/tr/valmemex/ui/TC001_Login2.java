/*
 * Logs in and then fills every mandatory field of a new account on one driver opened per class,
 * stopping after the state is selected without saving.
 */
package com.tr.valmemex.ui;

import com.tr.lorsavan.BaseClass;
import com.tr.lorsavan.ReadProperties;
import com.tr.telbezo.AccountsPage;
import com.tr.telbezo.LoginPage;

import org.testng.ITestContext;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class TC001_Login2 extends BaseClass {

    @BeforeClass
    public void initTest(ITestContext test) throws Exception {
        // Opens the driver at WEB_URL once, before any test in the class runs.
        initDriver(ReadProperties.getConfig("WEB_URL"));
    }

    @Test
    public void LoginPage() throws Exception {
        LoginPage loginPage = new LoginPage();
        loginPage.clickOnUserNameTextBox().enterUserName()
                .clickOnPasswordTextBox().enterPassword()
                .clickOnLoginButton();
        // Built after login so it works on the same driver session that the login steps used.
        AccountsPage accountsPage = new AccountsPage();
        accountsPage.clickOnAccountsButton().clickOnNewButton()
                .clickOnContinueButton().clickOnAccountNameTextBox()
                .enterAccountName().selectCustomerSubtype().selectCustomerGroup().selectCustomerClass()
                .selectIndustry().selectTaxNumberType().clickOnTaxNumberTextbox()
                .enterTaxNumber().selectIndustryCode1().clickOnStreetTextbox()
                .enterStreet().clickOnCityTextbox().enterCity()
                .clickOnZipcodeTextbox().enterZipcode().clickOnPoBoxTextbox()
                .enterPoBox().selectCountryCode().selectState();
    }

    /**
     * alwaysRun makes closeDriver run even when setup or the test failed.
     */
    @AfterClass(alwaysRun = true)
    public void tearDown() {
        closeDriver();
    }
}
