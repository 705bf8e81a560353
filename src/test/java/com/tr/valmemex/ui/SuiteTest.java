/*
 * Starts two copies of the WebApp program as child JVMs. One listens on the port of WEB_URL with
 * the configured password, the other on OTHER_PORT with a different password. The real suite and
 * some page-object flows are then driven against them, each as its own nested TestNG run. The
 * checks count passed tests and read the Extent report. The processes are destroyed after the
 * class, even when a test fails.
 */
package com.tr.valmemex.ui;

import static com.tr.lorsavan.FrameworkTest.entryOf;
import static com.tr.lorsavan.FrameworkTest.runAsSuite;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.tr.lorsavan.BaseClass;
import com.tr.lorsavan.ReadJson;
import com.tr.lorsavan.ReadProperties;
import com.tr.lorsavan.extentListeners.ExtentListener;
import com.tr.telbezo.AccountsPage;
import com.tr.telbezo.LoginPage;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The suite and its page objects against the web app stand-in, started as the README starts it.
 */
public class SuiteTest {

	/** Port of a second stand-in whose password is not the one in config.properties. */
	static final int OTHER_PORT = 8086;

	private final List<Process> webApps = new ArrayList<>();

	private void startWebApp(int port, String password) throws Exception {
		// Runs the source file directly with the current JVM's java launcher, passing the port,
		// the configured user name and the given password; inheritIO puts the app's output in the
		// test log.
		webApps.add(new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/WebApp.java", String.valueOf(port), ReadProperties.getConfig("USERNAME"), password)
				.inheritIO().start());
		// Polls the port by opening a socket every 200 ms, for up to 150 tries (about 30 seconds),
		// and rethrows the last connection error if the app never starts listening.
		for (int tries = 1; ; tries++) {
			try (Socket socket = new Socket("localhost", port)) {
				return;
			} catch (IOException notYet) {
				if (tries == 150) {
					throw notYet;
				}
				Thread.sleep(200);
			}
		}
	}

	@BeforeClass
	public void startWebApps() throws Exception {
		startWebApp(URI.create(ReadProperties.getConfig("WEB_URL")).getPort(), ReadProperties.getConfig("PASSWORD"));
		startWebApp(OTHER_PORT, "other-password");
	}

	@AfterClass(alwaysRun = true)
	public void stopWebApps() {
		webApps.forEach(Process::destroy);
	}

	@Test
	public void suitePassesEveryTestAndReportsItsSteps() throws Exception {
		TestNG testng = new TestNG();
		testng.setTestSuites(List.of("testng.xml"));
		TestListenerAdapter results = new TestListenerAdapter();
		testng.addListener(results);
		testng.run();
		assertEquals(testng.getStatus(), 0);
		// FrameworkTest shows that a retried attempt is reported as skipped, so an empty skip list
		// means every test passed on its first attempt.
		assertEquals(results.getPassedTests().size(), 3);
		assertTrue(results.getSkippedTests().isEmpty(), "no test needed its retry");
		String report = Files.readString(Path.of(ExtentListener.REPORT));
		assertEquals(entryOf(report, "Password entered successfully"), "TC001_Login.LoginPage");
		assertEquals(entryOf(report, "Account Name entered: <b>ACME TRADING</b>"), "TC001_Login2.LoginPage");
		assertTrue(report.contains("State selected from the dropdown is: <b>BAVARIA</b>"));
		// A base64 PNG in the report shows that at least one step was logged with a screenshot.
		assertTrue(report.contains("data:image/png;base64,"));
	}

	/** TC001_Login2's flow, then the three save steps. */
	static class SaveAccount extends TC001_Login2 {
		/**
		 * dependsOnMethods makes this run only after the inherited LoginPage test has passed.
		 */
		@Test(dependsOnMethods = "LoginPage")
		public void save() throws Exception {
			new AccountsPage().clickOnSaveButton().clickOnCreateAccountButton().clickOnConfirmSaveButton();
			// The save counts as done once the accounts table shows the ACCOUNT_NAME value from
			// the test data.
			new WebDriverWait(driver, Duration.ofSeconds(20)).until(ExpectedConditions.textToBePresentInElementLocated(
					By.tagName("table"), ReadJson.getStringValue(AccountsPage.testDataFileName, "ACCOUNT_NAME")));
		}
	}

	@Test
	public void savedAccountIsListed() throws Exception {
		TestListenerAdapter results = runAsSuite(SaveAccount.class);
		// Two passes are expected, the inherited LoginPage and save; on a mismatch, the failed
		// results are printed as the message.
		assertEquals(results.getPassedTests().size(), 2, String.valueOf(results.getFailedTests()));
	}

	static class WrongPassword extends BaseClass {
		@Test
		public void staysOnLoginPage() throws Exception {
			// Targets the second app, whose password is not the configured one.
			initDriver("http://localhost:" + OTHER_PORT + "/login");
			new LoginPage().clickOnUserNameTextBox().enterUserName().clickOnPasswordTextBox().enterPassword()
					.clickOnLoginButton().clickOnUserNameTextBox();
			assertTrue(driver.getCurrentUrl().endsWith("/login"));
		}

		@AfterClass(alwaysRun = true)
		public void tearDown() {
			closeDriver();
		}
	}

	@Test
	public void wrongPasswordLeavesTheUserOnTheLoginPage() throws Exception {
		assertEquals(runAsSuite(WrongPassword.class).getPassedTests().size(), 1);
	}

}
