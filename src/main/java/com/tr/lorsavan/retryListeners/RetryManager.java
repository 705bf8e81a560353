package com.tr.lorsavan.retryListeners;

import org.testng.IRetryAnalyzer;
import org.testng.ITestResult;

/**
 * Holds per-instance state; retryCount only grows, so a test is retried at most maxRetryCount
 * times.
 */
public class RetryManager implements IRetryAnalyzer {

	private int retryCount = 0;
	private static final int maxRetryCount = 1; // put your max retry count here.

	/**
	 * Below method returns 'true' if the test method has to be retried else 'false'
	 * and it takes the 'Result' as parameter of the test method that just ran
	 */
	public boolean retry(ITestResult result) {

		// With maxRetryCount 1, the first failure returns true and any later failure returns
		// false.
		if (retryCount < maxRetryCount) {
			retryCount++;
			return true;
		}
		return false;
	}

}
