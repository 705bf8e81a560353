/*
 * Runs two small test classes through the suite's own listeners and checks the outcome. The class
 * that fails once is expected to pass on its second run. The class that always fails is expected
 * to run twice and end failed. The Extent report file is then read back to check that each logged
 * step and failure sits under its own test's entry. SuiteTest reuses runAsSuite and entryOf.
 */
package com.tr.lorsavan;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.tr.lorsavan.extentListeners.ExtentListener;
import com.tr.lorsavan.extentListeners.ExtentLogger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.testng.Assert;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;
import org.testng.xml.internal.Parser;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlSuite;

/**
 * Retry and report, through the listeners that testng.xml registers.
 */
public class FrameworkTest {

	/** Runs the classes in place of testng.xml's own, keeping its listeners; returns the results. */
	public static TestListenerAdapter runAsSuite(Class<?>... classes) throws Exception {
		// Only the first suite and its first test are used; their class list is swapped out, so
		// the listeners declared in the file still apply.
		XmlSuite suite = new Parser("testng.xml").parseToList().get(0);
		List<XmlClass> xmlClasses = new ArrayList<>();
		for (Class<?> testClass : classes) {
			xmlClasses.add(new XmlClass(testClass));
		}
		suite.getTests().get(0).setXmlClasses(xmlClasses);
		TestNG testng = new TestNG();
		// Turns off TestNG's default reporters, so results reach only the listeners from the file
		// and the adapter below.
		testng.setUseDefaultListeners(false);
		testng.setXmlSuites(List.of(suite));
		TestListenerAdapter results = new TestListenerAdapter();
		testng.addListener(results);
		testng.run();
		return results;
	}

	/** The name of the report entry that the first occurrence of text stands under. */
	public static String entryOf(String report, String text) {
		// Cuts the report at the text, then takes the content of the last name paragraph before
		// it. Text missing from the report makes indexOf give -1, and substring throws.
		String before = report.substring(0, report.indexOf(text));
		int name = before.lastIndexOf("<p class=\"name\">") + "<p class=\"name\">".length();
		return before.substring(name, before.indexOf("</p>", name));
	}

	static class Flaky {
		static int runs;

		@Test
		public void flaky() {
			// runs is static, so it counts across attempts: the first attempt logs 1 and fails the
			// assertion, the second logs 2 and passes.
			ExtentLogger.pass("Flaky run <b>" + ++runs + "</b>", false);
			Assert.assertTrue(runs > 1, "first run fails");
		}
	}

	static class Broken {
		static int runs;

		@Test
		public void broken() {
			runs++;
			Assert.fail("always fails");
		}
	}

	private TestListenerAdapter results;
	private String report;

	@BeforeClass
	public void runFlakyAndBroken() throws Exception {
		results = runAsSuite(Flaky.class, Broken.class);
		report = Files.readString(Path.of(ExtentListener.REPORT));
	}

	@Test
	public void failedTestIsRetriedOnce() {
		assertEquals(results.getPassedTests().get(0).getName(), "flaky");
		assertEquals(results.getFailedTests().size(), 1);
		assertEquals(Broken.runs, 2);
	}

	@Test
	public void reportKeepsStepsUnderTheirTestAndRecordsFailures() {
		assertEquals(entryOf(report, "Flaky run <b>2</b>"), "Flaky.flaky");
		assertEquals(entryOf(report, "always fails"), "Broken.broken");
		assertTrue(report.contains("text-fail\">Broken.broken"));
		assertTrue(report.contains("text-skip\">Flaky.flaky"));
	}

	@Test
	public void testDataKeyThatTheFileLacksGivesNull() throws Exception {
		assertNull(ReadJson.getStringValue(com.tr.telbezo.AccountsPage.testDataFileName, "NO_SUCH_KEY"));
	}

}
