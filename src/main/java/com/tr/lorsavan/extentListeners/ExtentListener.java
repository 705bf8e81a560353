package com.tr.lorsavan.extentListeners;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

import org.testng.ISuite;
import org.testng.ISuiteListener;
import org.testng.ITestListener;
import org.testng.ITestResult;

/**
 * Keeps the Extent HTML report of a run: one entry a test, with its failure or skip, written when
 * the suite ends.
 */
public class ExtentListener implements ISuiteListener, ITestListener {

	public static final String REPORT = "target/ExtentReport.html";

	private static ExtentReports extent;
	private static ITestResult current;
	/** The report entry of the test now running, that ExtentLogger logs to. */
	static ExtentTest test;

	public void onStart(ISuite suite) {
		extent = new ExtentReports();
		extent.attachReporter(new ExtentSparkReporter(REPORT));
	}

	public void onTestStart(ITestResult result) {
		current = result;
		test = extent.createTest(result.getTestClass().getRealClass().getSimpleName() + "." + result.getName());
	}

	public void onTestFailure(ITestResult result) {
		test.fail(result.getThrowable());
	}

	public void onTestSkipped(ITestResult result) {
		// A test skipped before it started (its setup failed) gets an entry of its own.
		if (result != current) {
			onTestStart(result);
		}
		test.skip(result.getThrowable());
	}

	public void onFinish(ISuite suite) {
		extent.flush();
	}

}
