/*
 * Registered as a TestNG listener, this sets RetryManager as the retry analyzer on each test
 * annotation passed to transform.
 */
package com.tr.lorsavan.retryListeners;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.testng.IAnnotationTransformer;
import org.testng.annotations.ITestAnnotation;

public class RetryListener implements IAnnotationTransformer {

	public void transform(ITestAnnotation annotation, Class testClass, Constructor testConstructor, Method testMethod) {

		annotation.setRetryAnalyzer(RetryManager.class);

	}

}
