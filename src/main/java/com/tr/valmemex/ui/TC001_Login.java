package com.tr.valmemex.ui;

import com.tr.lorsavan.BaseClass;
import com.tr.lorsavan.ReadProperties;
import com.tr.telbezo.LoginPage;

import org.testng.ITestContext;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Both tests share one driver opened once for the class, so the second test opens WEB_URL again
 * before it logs in.
 */
public class TC001_Login extends BaseClass {

    @BeforeClass
    public void initTest(ITestContext test) throws Exception {
        // Opens the browser at WEB_URL before any test in this class runs.
        initDriver(ReadProperties.getConfig("WEB_URL"));
    }

    @Test
    public void LoginPage() throws Exception {
        LoginPage loginPage = new LoginPage();
        loginPage.clickOnUserNameTextBox().enterUserName()
                .clickOnPasswordTextBox().enterPassword()
                .clickOnLoginButton();
    }

    /**
     * Repeats the same login on the shared driver, after going back to the login page.
     */
    @Test
    public void LoginPage1() throws Exception {
        driver.get(ReadProperties.getConfig("WEB_URL"));
        LoginPage loginPage = new LoginPage();
        loginPage.clickOnUserNameTextBox().enterUserName()
                .clickOnPasswordTextBox().enterPassword()
                .clickOnLoginButton();
    }

    /**
     * alwaysRun closes the driver even when setup or a test fails, so no browser is left open.
     */
    @AfterClass(alwaysRun = true)
    public void tearDown() {
        closeDriver();
    }
}
