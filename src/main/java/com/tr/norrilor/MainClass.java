package com.tr.norrilor;

import java.util.List;

import org.testng.TestNG;

/**
 * Entry point: runs the suite in testng.xml through TestNG and exits with TestNG's status.
 */
public class MainClass {

	public static void main(String[] args) {
		TestNG testng = new TestNG();
		testng.setTestSuites(List.of("testng.xml"));
		testng.run();
		System.exit(testng.getStatus());
	}

}
